/*
 * Tracks a 24-hour show count, plus the show flag and daily limit, in the private
 * custom_ad_preference file. recordShown and getShownTimesToday read the count through
 * readShownTimesToday, so it drops to zero once the window expires. loadSetting and saveSetting
 * move the two settings as a pair.
 */
package com.nordetix.ad.storage;

import android.content.Context;
import android.content.SharedPreferences;
import com.nordetix.ad.adapter.AdConfig;

public class CustomAdPreferenceStore extends AdStore {
	private final String preferenceName = "custom_ad_preference";
	private final String shownTimesTodayKey = "shown_times_today";
	private final String shownTimesTotalKey = "shown_times_total";
	private final String lastShownTimeKey = "last_shown_time";
	private final String isWillShowKey = "is_will_show";
	private final boolean defaultWillShow = true;
	private final String maxShowTimesKey = "max_show_times_one_day";
	private final int defaultMaxShowTimes = 3;

	/**
	 * The count is valid while now minus last_shown_time is at most 24*60*60*1000 = 86,400,000 ms.
	 * An absent timestamp reads as 0, and so does the count. Example: with the window opened at T,
	 * a read at T+2h returns the stored count and a read at T+30h returns zero.
	 */
	private static int readShownTimesToday(SharedPreferences preferences) {
		// 超过24小时，重置计数
		if (System.currentTimeMillis() - preferences.getLong("last_shown_time", 0L) <= 24 * 60 * 60 * 1000) {
			return preferences.getInt("shown_times_today", 0);
		}
		return 0;
	}

	@Override
	public final void recordShown(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
		int shownTimesToday = readShownTimesToday(sharedPreferences);
		// A new window starts here: the timestamp is written only when the count reads zero, and
		// the increment below then writes 1.
		if (shownTimesToday == 0) {
			// 记录第一次显示的时间
			sharedPreferences.edit().putLong("last_shown_time", System.currentTimeMillis()).commit();
		}
		// The daily and lifetime counts go out in one commit; the lifetime total ignores the
		// window.
		sharedPreferences.edit().putInt("shown_times_today", shownTimesToday + 1).putInt("shown_times_total", sharedPreferences.getInt("shown_times_total", 0) + 1).commit();
	}

	@Override
	public final AdConfig loadSetting(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
		if (!sharedPreferences.contains("is_will_show") || !sharedPreferences.contains("max_show_times_one_day")) {
			return null;
		} else {
			AdConfig settings = new AdConfig();
			settings.setWillShow(sharedPreferences.getBoolean("is_will_show", true));
			settings.setMaxShowTimes(sharedPreferences.getInt("max_show_times_one_day", 3));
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
		return readShownTimesToday(sharedPreferences);
	}
}
