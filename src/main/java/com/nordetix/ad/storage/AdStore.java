package com.nordetix.ad.storage;

import android.content.Context;
import com.nordetix.ad.adapter.AdConfig;

/**
 * Keeps one ad type's show count and its config. Subclasses need a public no-argument
 * constructor, since AdWrapper creates them by reflection.
 */
public abstract class AdStore {
	public abstract void recordShown(Context context);

	/**
	 * Null while nothing is stored.
	 */
	public abstract AdConfig loadSetting(Context context);

	public abstract void saveSetting(Context context, AdConfig setting);

	public abstract int getShownTimesToday(Context context);
}
