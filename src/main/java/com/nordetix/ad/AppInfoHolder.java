/*
 * Static slot for one AppInfo that ExitAdManager falls back on.
 */
package com.nordetix.ad;

import com.nordetix.apps.model.AppInfo;

public final class AppInfoHolder {
	private static AppInfo appInfo;

	public static AppInfo getAppInfo() {
		return appInfo;
	}

	public static void setAppInfo(AppInfo info) {
		appInfo = info;
	}

}
