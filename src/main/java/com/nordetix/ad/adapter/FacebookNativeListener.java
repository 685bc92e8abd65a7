/*
 * Sends Audience Network native ad events to every listener in the adapter's shared list. A
 * successful load marks the adapter loaded and gives each AdCallback its own
 * FacebookNativeViewBinder. That binder is first bound to the adapter's content view when one is
 * set. Other listeners just get onAdLoaded. A click reports onAdOpened, then replaces and reloads
 * the ad so a fresh one follows.
 */
package com.nordetix.ad.adapter;

import com.facebook.ads.NativeAd;

import com.nordetix.ad.callback.AdCallback;
import com.nordetix.ad.callback.AdEventListener;

import java.util.Iterator;
import java.util.List;

final class FacebookNativeListener implements com.facebook.ads.AdListener {
    final FacebookNativeAdapter adapter;

    /**
     * This is the same list object the adapter holds, so listeners added after construction are
     * seen.
     */
    private List listeners;

    public FacebookNativeListener(FacebookNativeAdapter adapter, List listeners) {
        this.adapter = adapter;
        this.listeners = listeners;
    }

    @Override
    public final void onAdClicked(com.facebook.ads.Ad ad) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            AdEventListener listener = (AdEventListener) it.next();

            listener.onAdOpened();
        }
        // loadNativeAd destroys the clicked ad and creates a new one with a new listener instance,
        // and load then requests it.
        adapter.loadNativeAd(adapter.context);
        adapter.load();
    }

    @Override
    public final void onAdLoaded(com.facebook.ads.Ad ad) {
        adapter.adLoaded = true;
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            AdEventListener listener = (AdEventListener) it.next();
            if (listener instanceof AdCallback) {
                // A separate binder is made for each AdCallback listener, so two callbacks get two
                // binders over the same NativeAd.
                FacebookNativeViewBinder binder = new FacebookNativeViewBinder((NativeAd) ad);
                if (adapter.contentView != null) {
                    binder.bind(adapter.contentView);
                }
                ((AdCallback) listener).onAdResult(binder);
            } else {
                listener.onAdLoaded();
            }
        }
    }

    @Override
    public final void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
        // Once any ad has loaded, later errors, such as a failed reload after a click, are not
        // reported to listeners.
        if (!adapter.adLoaded) {
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                AdEventListener listener = (AdEventListener) it.next();
                adError.getErrorCode();
                listener.onAdFailed();
            }
        }
    }

}
