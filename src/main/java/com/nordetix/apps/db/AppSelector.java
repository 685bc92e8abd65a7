/*
 * Chooses which stored app to show next by reading the app list from AppDao and the last shown ids
 * from preferences. It delegates the ordering rule to AndroidAppUtils.getNextApp. A process-wide
 * cachedApp is computed once and passed into getNextAd until clearCache resets it. getNextAd saves
 * the id it returns, while pickNextApp saves nothing.
 */
package com.nordetix.apps.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.nordetix.apps.AppPrefs;
import com.nordetix.apps.model.AppInfo;
import com.nordetix.moreapp.util.AndroidAppUtils;

import java.util.List;

/**
 * 安卓应用选择器
 */
public final class AppSelector {

	/** 缓存应用 */
	private static AppInfo cachedApp;

	/**
	 * 获取下一个广告app实例，并保存本次广告取得的app ID
	 * @param context 上下文
	 * @return AppInfo实例
	 */
	public static AppInfo getNextAd(Context context) {
		SharedPreferences appPrefs = context.getSharedPreferences("more_apps", Context.MODE_PRIVATE);
		int lastId = appPrefs.getInt("last_ad_app_id", 0);
		List<AppInfo> apps = AppDao.getInstance(context).queryAll();
		loadCache(context, apps);
		// This call passes false and the cached app. The cache itself is built with true and no
		// cached app.
		AppInfo appInfo = AndroidAppUtils.getNextApp(context, lastId, apps, false, cachedApp);
		if (appInfo != null) {
			Log.e("AD", "last ad id is " + lastId + "....this time ad id is " + appInfo.getAppId());
			AppPrefs.saveLastAdAppId(context, appInfo.getAppId());
		} else {
			// When no next app is found, the first stored app is returned, but its id is not
			// saved. A null or empty list yields null.
			if (apps != null && apps.size() > 0) {
				appInfo = apps.get(0);
			}
		}
		return appInfo;
	}

	/**
	 * 清除缓存应用
	 */
	public synchronized static void clearCache() {
		cachedApp = null;
	}

	/**
	 * Reads the last app id only when the cache is empty, so later calls skip the preference
	 * lookup.
	 */
	private synchronized static void loadCache(Context context, List<AppInfo> apps) {
		if (cachedApp == null) {
			int lastId = AppPrefs.getLastAppId(context);
			fillCache(context, apps, lastId);
		}
	}

	private static void fillCache(Context context, List<AppInfo> apps, int lastId) {
		if (cachedApp == null) {
			cachedApp = AndroidAppUtils.getNextApp(context, lastId, apps, true, null);
		}
	}

	// 尝试继续根据顺序习出下一个要展示的APP
	// 不更新app id
	public static AppInfo pickNextApp(Context context) {
		// Example: with the same stored list and the same saved id, repeated calls return the same
		// app, because nothing here moves the saved id forward.
		int lastId = AppPrefs.getLastAppId(context);
		List<AppInfo> apps = AppDao.getInstance(context).queryAll();
		fillCache(context, apps, lastId);
		return AndroidAppUtils.getNextApp(context, lastId, apps, true, null);
	}
}
