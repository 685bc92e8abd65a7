/*
 * Keeps ad settings and a 24-hour show count in the private ad_preference SharedPreferences file.
 * recordShown and getShownTimesToday both read the count through readShownTimesToday, so a count
 * older than the window reads as zero. loadSetting and saveSetting handle the show flag and the
 * daily limit as a pair.
 */
package com.nordetix.ad.storage;

import android.content.Context;
import android.content.SharedPreferences;
import com.nordetix.ad.adapter.AdConfig;

/**
 * <p>Description:
 * <ul>
 * 广告显示记录存储类
 * </ul>
 * </p>
 */
public class AdPreferenceStore extends AdStore {
	private final String preferenceName = "ad_preference";
	private final String shownTimesTodayKey = "shown_times_today";
	private final String shownTimesTotalKey = "shown_times_total";
	private final String lastShownTimeKey = "last_shown_time";
	private final String isWillShowKey = "is_will_show";
	private final boolean defaultWillShow = true;
	private final String maxShowTimesKey = "max_show_times_one_day";
	private final int defaultMaxShowTimes = 3;

	/**
	 * The window is 86,400,000 ms from last_shown_time. A missing timestamp defaults to 0, so a
	 * fresh file reads 0. Example: with the first show at T, a read at T+25h returns 0 even though
	 * the key still holds the old count.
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
		// Only a zero count resets the timestamp, so it marks the window's first show and later
		// shows keep it.
		if (shownTimesToday == 0) {
			// 记录第一次显示的时间
			sharedPreferences.edit().putLong("last_shown_time", System.currentTimeMillis()).commit();
		}
		// The total is never reset with the window.
		sharedPreferences.edit().putInt("shown_times_today", shownTimesToday + 1).putInt("shown_times_total", sharedPreferences.getInt("shown_times_total", 0) + 1).commit();
	}

	@Override
	public final AdConfig loadSetting(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
		// Null until both keys exist; saveSetting writes them in one commit.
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
