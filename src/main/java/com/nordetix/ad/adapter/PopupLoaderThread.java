/*
 * Picks the next popup app on a background thread through AppSelector.pickNextApp and posts it to
 * the adapter's handler, so the result is applied on the handler's thread.
 */
package com.nordetix.ad.adapter;

import android.os.Message;

import com.nordetix.apps.db.AppSelector;
import com.nordetix.apps.model.AppInfo;

final class PopupLoaderThread extends Thread {
    final com.nordetix.ad.adapter.CustomPopupAdapter adapter;

    PopupLoaderThread(CustomPopupAdapter adapter) {
        this.adapter = adapter;
    }

    public final void startLoading() {
        start();
    }

    public final void run() {
        super.run();
        AppInfo next = null;
        try {
            // 在线程中计算appinfo
            next = AppSelector.pickNextApp(adapter.context);
        } catch (Exception e) {
            // If selection fails, next stays null, which the handler reports as onAdFailed.
            e.printStackTrace();
        }
        // Posting is skipped when the adapter was destroyed during selection; the handler checks
        // again because destroy can still happen after the post.
        if (!adapter.destroyed) {
            // 将appinfo通知到主线程
            Message message = adapter.handler.obtainMessage();
            message.what = 10000;
            message.obj = next;
            adapter.handler.sendMessage(message);
        }
    }
}
