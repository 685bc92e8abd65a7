/*
 * Translates Google Mobile Ads callbacks into AdEventListener calls for one listener: closed, load
 * failure, loaded and opened map one to one, and each override calls the superclass first.
 */
package com.nordetix.ad.adapter;

import com.google.android.gms.ads.AdListener;

import com.nordetix.ad.callback.AdEventListener;

final class AdMobListener extends AdListener {
    final com.nordetix.ad.adapter.AdMobInterstitialAdapter adapter;
    private AdEventListener listener;

    public AdMobListener(com.nordetix.ad.adapter.AdMobInterstitialAdapter adapter, AdEventListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        // The listener is dereferenced on every callback without a check, so it must be non-null
        // when the bridge is built.
        listener.onAdClosed();
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // The SDK's int error code stops here; onAdFailed carries no detail about the cause.
        listener.onAdFailed();
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        listener.onAdLoaded();
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        listener.onAdOpened();
    }
}
