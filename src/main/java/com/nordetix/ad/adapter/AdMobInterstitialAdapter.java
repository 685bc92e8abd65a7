/*
 * Wraps a Google Mobile Ads interstitial behind the AdAdapter contract. The constructor reads the
 * ad unit id from app metadata and creates the ad. load() requests an ad, and show() displays it
 * only once the SDK reports it loaded. addListener() routes SDK events through AdMobListener. Each
 * of these SDK calls sits in a try block that prints an exception instead of throwing it to the
 * caller.
 */
package com.nordetix.ad.adapter;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nordetix.ad.R;
import com.nordetix.moreapp.util.RCAppUtils;

import com.nordetix.ad.callback.AdEventListener;

import java.lang.reflect.InvocationTargetException;

public final class AdMobInterstitialAdapter extends AdAdapter {
    private InterstitialAd interstitialAd;

    public AdMobInterstitialAdapter(Context context) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(AdType.INTERSTITIAL);
        // The string resource holds only the metadata name; the ad unit id itself is read from the
        // app's metadata under that name.
        String key = RCAppUtils.getMetaDataString(context, context.getString(R.string.admob_key_interstitial));
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(key);
    }

    @Override
    public final void show() {
        try {
            // Calling show before loading has finished does nothing, so callers should wait for
            // onAdLoaded from their listener.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void load() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void destroy() {

    }

    @Override
    public final void addListener(AdEventListener listener) {
        try {
            // Each call replaces the previous SDK listener, so only the most recently added
            // AdEventListener receives events.
            interstitialAd.setAdListener(new AdMobListener(this, listener));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
