package com.nordetix.apps;

import android.content.Context;

/**
 * Picks a promoted app to recommend, for the exit dialog.
 */
public interface AppRecommend {

	void init(Context context);
}
