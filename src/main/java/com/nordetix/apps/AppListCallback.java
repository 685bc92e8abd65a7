package com.nordetix.apps;

import com.nordetix.apps.model.AppInfo;

import java.util.List;

/**
 * Told on the main thread how a load of the promoted apps ended.
 */
public interface AppListCallback {

	/**
	 * @param apps the loaded apps, in the server's order
	 * @param hasNewApps whether an app id is above the highest one already shown
	 * @param list the app list as the server sent it (JSON text), or null when it did not come
	 *            from the server
	 */
	void onAppsLoaded(List<AppInfo> apps, boolean hasNewApps, String list);

	void onLoadFailed();
}
