/*
 * Serves native ads from the local app catalogue instead of a network SDK. load() picks the next
 * app through AppSelector and wraps it in a NativeViewBinder with click and impression actions. It
 * hands that binder to every listener that is an AdCallback. When no app is available, every
 * listener gets onAdFailed. show() is empty because display happens when the caller binds the
 * returned binder to a view.
 */
package com.nordetix.ad.adapter;

import android.content.Context;
import android.view.View;

import com.nordetix.ad.callback.AdCallback;
import com.nordetix.ad.callback.AdEventListener;
import com.nordetix.apps.db.AppDao;
import com.nordetix.apps.db.AppSelector;
import com.nordetix.apps.model.AppInfo;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CustomNativeAdapter extends AdAdapter {

    /**
     * A raw list of AdEventListener; AppClickRunnable iterates it directly, which is why it is
     * package-visible.
     */
    List listeners;
    private View contentView;
    Context context;
    /**
     * Set by the constructor to true for every type except NO_CONTROLL_CUSTOM_NATIVE; the click
     * and impression runnables read it to pick analytics event ids.
     */
    boolean nativeMode = false;

    public CustomNativeAdapter(Context context, AdType type) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(type);
        if (type == AdType.NO_CONTROLL_CUSTOM_NATIVE) {
            nativeMode = false;
        } else {
            nativeMode = true;
        }
        this.context = context;

        listeners = new ArrayList();
    }

    @Override
    public final void show() {
    }

    @Override
    public final void load() {
        // The full query only acts as a guard: a null result skips selection, while any non-null
        // list, even an empty one, lets AppSelector choose.
        List apps = AppDao.getInstance(context).queryAll();
        AppInfo app = null;
        if (apps != null) {
            app = AppSelector.getNextAd(context);
        }

        if (app != null) {
            NativeViewBinder binder = new NativeViewBinder(app);
            binder.setClickAction(new AppClickRunnable(this, app));
            // The impression action runs inside bind, not now, so an impression is logged only
            // when the binder is attached to a view.
            binder.setPreBindAction(new ImpressionRunnable(this, app));
            if (contentView != null) {
                binder.bind(contentView);
            }
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                AdEventListener listener = (AdEventListener) it.next();
                // Only AdCallback listeners hear about a successful load; plain AdEventListeners
                // get no call on this path.
                if (listener instanceof AdCallback) {
                    ((AdCallback) listener).onAdResult(binder);
                }
            }
        } else {
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                AdEventListener listener = (AdEventListener) it.next();
                listener.onAdFailed();
            }
        }
    }

    @Override
    public final synchronized void destroy() {
        if (listeners != null) {
            listeners.clear();
        }
    }

    @Override
    public final synchronized void addListener(AdEventListener listener) {
        listeners.add(listener);
    }
}
