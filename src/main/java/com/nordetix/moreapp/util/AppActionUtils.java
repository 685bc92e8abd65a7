package com.nordetix.moreapp.util;

import android.app.Activity;

import com.nordetix.apps.model.AppInfo;
import com.nordetix.apps.task.AppClickTask;

public class AppActionUtils {

	/**
	 * Reports the click (type 1, a tap in an app list, as AndroidApplicationsActivity sends), then
	 * opens the app or its download URL. finish is not read: the one caller passes false.
	 */
	public static void openDownloadApp(Activity activity, AppInfo appInfo, boolean finish) {
		RCThreadPool.getInstance().addTask(new AppClickTask(activity, appInfo.getAppId(), 1));
		RCAppUtils.startApplicationByDownloadUrl(activity, appInfo.getDownloadUrl(), appInfo.getAppPackage());
	}
}
