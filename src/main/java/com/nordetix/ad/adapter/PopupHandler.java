/*
 * Receives the loader thread's result on the handler's thread and applies it to the adapter: a
 * non-null app is stored and reported as loaded, null is reported as a failure, and nothing
 * happens if the adapter was destroyed meanwhile.
 */
package com.nordetix.ad.adapter;

import android.os.Handler;
import android.os.Message;

import com.nordetix.apps.model.AppInfo;

final class PopupHandler extends Handler {
    final com.nordetix.ad.adapter.CustomPopupAdapter adapter;

    PopupHandler(CustomPopupAdapter adapter) {
        this.adapter = adapter;
    }

    public final void handleMessage(Message msg) {
        // Only messages with the what value that PopupLoaderThread sends are handled; any other
        // message is ignored.
        if (msg.what == 10000) {
            if (!adapter.destroyed) {
                AppInfo app = (AppInfo) msg.obj;
                if (app != null) {
                    adapter.app = app;
                    adapter.listener.onAdLoaded();
                } else {
                    adapter.listener.onAdFailed();
                }
            }
        }
    }
}
