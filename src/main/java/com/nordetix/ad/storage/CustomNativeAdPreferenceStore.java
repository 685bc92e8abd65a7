/*
 * Stores the show flag and daily limit for custom native ads in the private
 * custom_native_ad_preference file, but keeps no show count. recordShown does nothing, and
 * getShownTimesToday returns 0 regardless of what is stored.
 */
package com.nordetix.ad.storage;

import android.content.Context;
import android.content.SharedPreferences;
import com.nordetix.ad.adapter.AdConfig;

public class CustomNativeAdPreferenceStore extends AdStore {
	private final String preferenceName = "custom_native_ad_preference";
	private final String shownTimesTodayKey = "shown_times_today";
	private final String shownTimesTotalKey = "shown_times_total";
	private final String lastShownTimeKey = "last_shown_time";
	private final String isWillShowKey = "is_will_show";
	private final boolean defaultWillShow = true;
	private final String maxShowTimesKey = "max_show_times_one_day";
	private final int defaultMaxShowTimes = 1;

	@Override
	public final void recordShown(Context context) {
	}

	@Override
	public final AdConfig loadSetting(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
		// Returns null unless both setting keys are present; saveSetting writes them in a single
		// commit, so after any save both exist.
		if (!sharedPreferences.contains("is_will_show") || !sharedPreferences.contains("max_show_times_one_day")) {
			return null;
		} else {
			AdConfig settings = new AdConfig();
			settings.setWillShow(sharedPreferences.getBoolean("is_will_show", true));
			// The fallback of 1 matches defaultMaxShowTimes in this store, lower than the 3 used
			// by the counting stores.
			settings.setMaxShowTimes(sharedPreferences.getInt("max_show_times_one_day", 1));
			return settings;
		}
	}

	@Override
	public final void saveSetting(Context context, AdConfig setting) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
		sharedPreferences.edit().putBoolean("is_will_show", setting.isWillShow()).putInt("max_show_times_one_day", setting.getMaxShowTimes()).commit();
	}

	@Override
	public final int getShownTimesToday(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
		// Always reports zero, whatever the file holds.
		return 0;
	}
}
