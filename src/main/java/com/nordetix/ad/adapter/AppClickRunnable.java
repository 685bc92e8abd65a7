/*
 * Handles a click on a custom native ad view. It logs a click event to Umeng analytics and opens
 * the app's download url through RCAppUtils. It then tells every registered listener that the ad
 * was opened and loads the next custom ad through the adapter.
 */
package com.nordetix.ad.adapter;

import com.nordetix.moreapp.util.RCAppUtils;
import com.umeng.analytics.MobclickAgent;

import com.nordetix.ad.callback.AdEventListener;
import com.nordetix.apps.model.AppInfo;

import java.util.Iterator;

final class AppClickRunnable implements Runnable {
    final com.nordetix.ad.adapter.CustomNativeAdapter adapter;

    private final AppInfo app;

    AppClickRunnable(CustomNativeAdapter adapter, AppInfo appInfo) {
        this.adapter = adapter;
        app = appInfo;
    }

    public final void run() {
        // nativeMode is false only for NO_CONTROLL_CUSTOM_NATIVE, which logs under the share event
        // id instead of the native one.
        if (adapter.nativeMode) {
            MobclickAgent.onEvent(adapter.context, "C_Native", "c_native_" + app.getAppName());
        } else {
            MobclickAgent.onEvent(adapter.context, "C_SHARE", "c_share_" + app.getAppName());
        }
        RCAppUtils.startApplicationByDownloadUrl(adapter.context, app.getDownloadUrl(), app.getAppPackage());
        Iterator it = adapter.listeners.iterator();
        while (it.hasNext()) {
            AdEventListener listener = (AdEventListener) it.next();
            listener.onAdOpened();
        }
        // Reloading asks the adapter to pick another app and notify its listeners again.
        adapter.load();
    }
}
