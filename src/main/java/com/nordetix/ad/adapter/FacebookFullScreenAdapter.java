/*
 * Wraps an Audience Network interstitial behind the AdAdapter contract. The constructor reads the
 * placement id from app metadata and creates the ad. load() starts a request, and show() displays
 * only an ad that has already loaded. destroy() releases the SDK object, and addListener routes
 * callbacks through FacebookFullScreenListener. load, show and the listener setup print exceptions
 * instead of throwing them.
 */
package com.nordetix.ad.adapter;

import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.nordetix.ad.R;
import com.nordetix.ad.callback.AdEventListener;
import com.nordetix.moreapp.util.RCAppUtils;

import java.lang.reflect.InvocationTargetException;

public final class FacebookFullScreenAdapter extends AdAdapter {

    private InterstitialAd interstitialAd;
    /**
     * Holds the current bridge; each addListener replaces it, so only the latest listener receives
     * events.
     */
    private FacebookFullScreenListener listener;

    public FacebookFullScreenAdapter(Context context) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(AdType.FACEBOOK_FULL_SCREEN);
        String key = RCAppUtils.getMetaDataString(context, context.getString(R.string.facebook_key_interstitial));
        interstitialAd = new InterstitialAd(context, key);
    }

    @Override
    public final void show() {
        try {
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void load() {
        try {
            interstitialAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void destroy() {
        // This call has no try block, unlike load and show, so an SDK exception here reaches the
        // caller.
        interstitialAd.destroy();
    }

    @Override
    public final void addListener(AdEventListener listener) {
        this.listener = new FacebookFullScreenListener(this, listener);
        try {
            interstitialAd.setAdListener(this.listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
