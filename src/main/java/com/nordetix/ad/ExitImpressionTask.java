/*
 * Logs an impression event tagged with the app id; ExitAdManager runs it as the binder's pre-bind
 * action.
 */
package com.nordetix.ad;

import com.nordetix.apps.model.AppInfo;
import com.umeng.analytics.MobclickAgent;

final class ExitImpressionTask implements Runnable {
	
	final ExitAdManager manager;
	private final AppInfo appInfo;

	ExitImpressionTask(ExitAdManager exitAdManager, AppInfo app) {
		manager = exitAdManager;
		appInfo = app;
	}

	@Override
	public final void run() {
		MobclickAgent.onEvent(manager.context, "C_Exit",
				"imp_exit_" + appInfo.getAppId());
	}

}
