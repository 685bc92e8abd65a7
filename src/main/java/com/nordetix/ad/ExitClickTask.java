/*
 * Logs a click event tagged with the app id and asks RCAppUtils to start the app from its download
 * URL and package. It then shows the next exit app, so each click moves the exit screen to a fresh
 * entry.
 */
package com.nordetix.ad;

import com.nordetix.apps.model.AppInfo;
import com.nordetix.moreapp.util.RCAppUtils;
import com.umeng.analytics.MobclickAgent;

final class ExitClickTask implements Runnable {
	final ExitAdManager manager;
	private final AppInfo appInfo;

	ExitClickTask(ExitAdManager exitAdManager, AppInfo appinfo) {
		this.manager = exitAdManager;
		appInfo = appinfo;
	}

	@Override
	public final void run() {
		MobclickAgent.onEvent(manager.context, "C_Exit", "c_exit_"
				+ appInfo.getAppId());
		RCAppUtils.startApplicationByDownloadUrl(manager.context, appInfo.getDownloadUrl(), appInfo.getAppPackage());
		manager.showExitAd();
	}

}
