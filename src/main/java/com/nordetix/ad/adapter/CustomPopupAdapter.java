/*
 * Shows a dialog promoting a locally chosen app. load() starts a PopupLoaderThread that selects
 * the app off the main thread and posts it to PopupHandler. The handler stores the app and reports
 * onAdLoaded or onAdFailed. show() then opens an AdDetailDialog, records the shown app id in the
 * "more_apps" preferences and logs an impression. The destroyed flag, set by destroy(), makes both
 * the thread and the handler drop a late result.
 */
package com.nordetix.ad.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.umeng.analytics.MobclickAgent;

import com.nordetix.ad.callback.AdEventListener;
import com.nordetix.ad.widget.AdDetailDialog;
import com.nordetix.apps.model.AppInfo;

import java.lang.reflect.InvocationTargetException;

public final class CustomPopupAdapter extends AdAdapter implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    Context context;

    private Dialog dialog;
    AdEventListener listener;
    private PopupLoaderThread loaderThread;
    /**
     * Created without a Looper argument, so it is bound to the thread that constructs the adapter;
     * loader results are delivered on that thread.
     */
    Handler handler = new PopupHandler(this);
    boolean destroyed;

    /**
     * Set by PopupHandler when loading succeeds; null before then and again after destroy.
     */
    AppInfo app;

    public CustomPopupAdapter(Context obj) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(AdType.CUSTOM_POPUP);
        context = obj;
    }

    public final void load() {

        // Each call creates and starts a new thread, because a Thread object can be started only
        // once.
        loaderThread = new PopupLoaderThread(this);
        loaderThread.startLoading();
    }

    public final void addListener(AdEventListener listener) {
        this.listener = listener;
        // A listener added after the app has already loaded is told at once, so adding it late
        // does not miss onAdLoaded.
        if (app != null) {
            this.listener.onAdLoaded();
        }
    }

    public final void show() {
        try {
            if (!destroyed && app != null) {
                // The dialog is built from the app loaded at the first show and reused after that;
                // a later load that changes app does not rebuild it.
                if (dialog == null) {
                    dialog = new AdDetailDialog(context, app);
                    dialog.setOnDismissListener(this);
                    dialog.setOnCancelListener(this);
                }
                // Skipping a dialog that is already showing keeps the id write, the analytics
                // event and onAdOpened from repeating.
                if (!dialog.isShowing()) {
                    dialog.show();
                    // commit() writes synchronously on the calling thread.
                    context.getSharedPreferences("more_apps", Context.MODE_PRIVATE).edit().putInt("last_popup_app_id", app.getAppId()).commit();
                    MobclickAgent.onEvent(context, "C_POPUP", "imp_popup_" + app.getAppName());
                    if (listener != null) {
                        listener.onAdOpened();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void destroy() {
        // The flag is set first so that a pending loader result is ignored by the thread or by the
        // handler.
        destroyed = true;
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        app = null;
        context = null;
        listener = null;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        notifyClosed();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        notifyClosed();
    }

    private void notifyClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

}
