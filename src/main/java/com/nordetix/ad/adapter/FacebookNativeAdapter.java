/*
 * Delivers Audience Network native ads as view binders. The constructor picks the placement id
 * from metadata by type. It creates a NativeAd at once with a FacebookNativeListener that shares
 * this adapter's listener list, so listeners added later still receive events. load() requests the
 * ad. The listener builds binders on success and recreates and reloads the ad after a click.
 * show() is empty because display happens when the caller binds.
 */
package com.nordetix.ad.adapter;

import android.content.Context;
import android.view.View;

import com.facebook.ads.NativeAd;
import com.nordetix.ad.R;
import com.nordetix.moreapp.util.RCAppUtils;

import com.nordetix.ad.callback.AdEventListener;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public final class FacebookNativeAdapter extends AdAdapter {

    private NativeAd nativeAd;
    Context context;
    /**
     * Stays null for any type other than FACEBOOK_NATIVE_HOME and FACEBOOK_NATIVE_SHARE.
     */
    private String key;
    /**
     * Shared by reference with FacebookNativeListener; destroy clears it in place, so the listener
     * sees the emptied list.
     */
    private List listeners;
    /**
     * Set by the listener on the first successful load and never reset here; once it is true,
     * later errors are not reported.
     */
    boolean adLoaded = false;
    /**
     * When non-null, the listener binds each newly loaded ad into this view before handing out the
     * binder.
     */
    View contentView;

    public FacebookNativeAdapter(Context context, AdType type) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(type);

        this.context = context;
        if (type == AdType.FACEBOOK_NATIVE_HOME) {
            key = RCAppUtils.getMetaDataString(context, context.getString(R.string.facebook_key_native_home));
        } else if (type == AdType.FACEBOOK_NATIVE_SHARE) {
            key = RCAppUtils.getMetaDataString(context, context.getString(R.string.facebook_key_native_share));
        }

        listeners = new ArrayList();

        loadNativeAd(this.context);
    }

    @Override
    public final void load() {
        // Must not be called after destroy(), which sets nativeAd to null.
        nativeAd.loadAd();
    }

    @Override
    public final void show() {
    }

    @Override
    public final synchronized void destroy() {
        if (listeners != null) {
            listeners.clear();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    @Override
    public final synchronized void addListener(AdEventListener listener) {
        listeners.add(listener);
    }

    /**
     * Any previous ad is destroyed before it is replaced so its SDK resources are released; the
     * new ad is not requested until load() runs.
     */
    final void loadNativeAd(Context context) {
        if (nativeAd != null) {
            nativeAd.destroy();
        }

        nativeAd = new NativeAd(context, key);
        nativeAd.setAdListener(new FacebookNativeListener(this, listeners));
    }
}
