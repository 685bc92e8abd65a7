package com.nordetix.apps;

import com.nordetix.apps.model.AppInfo;

import java.util.List;

/**
 * Told on the main thread how a load of the promoted apps ended.
 */
public interface AppListCallback {

	/**
	 * @param apps the loaded apps, in the server's order
	 * @param hasNewApps read by no implementer; a load passes false
	 * @param list read by no implementer; a load passes null
	 */
	void onAppsLoaded(List<AppInfo> apps, boolean hasNewApps, String list);

	void onLoadFailed();
}
