/*
 * Adapts Audience Network interstitial callbacks for one FacebookFullScreenAdapter to the
 * AdEventListener interface; no ad object or error detail is passed on.
 */
package com.nordetix.ad.adapter;

import com.facebook.ads.InterstitialAdListener;

import com.nordetix.ad.callback.AdEventListener;

/**
 * Forwards each SDK callback to a single AdEventListener. Both onAdClicked and
 * onInterstitialDisplayed report onAdOpened, so a listener can see it twice for one ad.
 */
final class FacebookFullScreenListener implements InterstitialAdListener {
    final com.nordetix.ad.adapter.FacebookFullScreenAdapter adapter;

    private AdEventListener listener;

    public FacebookFullScreenListener(com.nordetix.ad.adapter.FacebookFullScreenAdapter adapter, AdEventListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onAdClicked(com.facebook.ads.Ad ad) {
        listener.onAdOpened();
    }

    @Override
    public final void onAdLoaded(com.facebook.ads.Ad ad) {
        listener.onAdLoaded();
    }

    @Override
    public final void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
        adError.getErrorCode();
        // Any SDK error, whether it comes before or after loading, reports onAdFailed without the
        // error code.
        listener.onAdFailed();
    }

    @Override
    public final void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
        listener.onAdOpened();
    }

    @Override
    public final void onInterstitialDismissed(com.facebook.ads.Ad ad) {
        // Dismissal is the only callback that leads to onAdClosed.
        listener.onAdClosed();
    }
}
