/*
 * Keeps the show flag and daily limit in the private fbna_home_preference file, reading keys
 * through the instance fields rather than literals. No show count is kept: recordShown is empty
 * and getShownTimesToday always returns 0.
 */
package com.nordetix.ad.storage;

import android.content.Context;
import android.content.SharedPreferences;
import com.nordetix.ad.adapter.AdConfig;

public class FbnaHomePreferenceStore extends AdStore {
	private final String preferenceName = "fbna_home_preference";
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
		// Null is returned until saveSetting has stored both keys in one commit; a file with only
		// one of them also yields null.
		if (!sharedPreferences.contains(isWillShowKey) || !sharedPreferences.contains(maxShowTimesKey)) {
			return null;
		} else {
			AdConfig settings = new AdConfig();
			settings.setWillShow(sharedPreferences.getBoolean(isWillShowKey, defaultWillShow));
			// The fallbacks true and 1 come from the fields above; the contains check means a
			// stored value is normally present.
			settings.setMaxShowTimes(sharedPreferences.getInt(maxShowTimesKey, defaultMaxShowTimes));
			return settings;
		}
	}

	@Override
	public final void saveSetting(Context context, AdConfig setting) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
		sharedPreferences.edit().putBoolean(isWillShowKey, setting.isWillShow()).putInt(maxShowTimesKey, setting.getMaxShowTimes()).commit();
	}

	@Override
	public final int getShownTimesToday(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
		// Reports zero whatever the file holds.
		return 0;
	}
}
