package com.nordetix.apps;

import android.content.Context;

import com.nordetix.ad.AppInfoHolder;
import com.nordetix.apps.db.AppSelector;

/**
 * Hands the exit dialog its fallback app (AppInfoHolder): the next app of the popup rotation,
 * picked without moving the rotation on. It stays null when the store offers none.
 */
public class AppRecommendImpl implements AppRecommend {

	@Override
	public void init(Context context) {
		AppInfoHolder.setAppInfo(AppSelector.pickNextApp(context));
	}
}
