/*
 * Logs one Umeng impression event for a custom native app when its binder is bound. The event id
 * and label prefix follow the adapter's nativeMode; in native mode the label is "imp_native_" plus
 * the app name.
 */
package com.nordetix.ad.adapter;

import com.umeng.analytics.MobclickAgent;

import com.nordetix.apps.model.AppInfo;

final class ImpressionRunnable implements Runnable {
    final com.nordetix.ad.adapter.CustomNativeAdapter adapter;

    private final AppInfo app;

    ImpressionRunnable(CustomNativeAdapter adapter, AppInfo appInfo) {
        this.adapter = adapter;
        app = appInfo;
    }

    public final void run() {
        if (adapter.nativeMode) {
            MobclickAgent.onEvent(adapter.context, "C_Native", "imp_native_" + app.getAppName());
        } else {
            MobclickAgent.onEvent(adapter.context, "C_SHARE", "imp_share_" + app.getAppName());
        }
    }
}
