package com.nordetix.apps;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordetix.apps.db.AppDao;
import com.nordetix.apps.model.AppInfo;

/**
 * The more-apps keys in preferences "more_apps".
 */
public final class AppPrefs {

	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences("more_apps", Context.MODE_PRIVATE);
	}

	/** The app last shown in the custom popup (CustomPopupAdapter writes it); 0 when none. */
	public static int getLastAppId(Context context) {
		return getPrefs(context).getInt("last_popup_app_id", 0);
	}

	/** Keeps the id of the app last given out as an ad. */
	public static void saveLastAdAppId(Context context, int appId) {
		getPrefs(context).edit().putInt("last_ad_app_id", appId).commit();
	}

	/** The highest app id in the store; 0 when the store is empty. */
	public static int getLatestAppId(Context context) {
		int latest = 0;
		for (AppInfo app : AppDao.getInstance(context).queryAll()) {
			if (app.getAppId() > latest) {
				latest = app.getAppId();
			}
		}
		return latest;
	}

	/** True when the store holds an app id above the highest one shown ("showed_max_id"). */
	public static boolean hasNewApps(Context context) {
		return getLatestAppId(context) > getPrefs(context).getInt("showed_max_id", 0);
	}

	/** Marks every stored app as shown. */
	public static void markAppsShown(Context context) {
		getPrefs(context).edit().putInt("showed_max_id", getLatestAppId(context)).commit();
	}

	/** The app list shows every stored app, so they all count as shown. */
	public static void onAppListOpened(Context context) {
		markAppsShown(context);
	}
}
