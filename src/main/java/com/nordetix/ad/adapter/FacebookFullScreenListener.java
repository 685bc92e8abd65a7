package com.nordetix.ad.adapter;

import com.facebook.ads.t;

import com.nordetix.ad.callback.AdEventListener;

/**
 * Forwards each SDK callback to a single AdEventListener. Both a() and b() report onAdOpened, so a
 * listener can see it twice for one ad.
 */
final class FacebookFullScreenListener implements t {
    final com.nordetix.ad.adapter.FacebookFullScreenAdapter adapter;

    private AdEventListener listener;

    public FacebookFullScreenListener(com.nordetix.ad.adapter.FacebookFullScreenAdapter adapter, AdEventListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void a() {
        listener.onAdOpened();
    }

    @Override
    public final void a(com.facebook.ads.a_2 ad) {
        listener.onAdLoaded();
    }

    @Override
    public final void a(com.facebook.ads.a_2 ad, com.facebook.ads.g adError) {
        adError.a();
        listener.onAdFailed();
    }

    @Override
    public final void b() {
        listener.onAdOpened();
    }

    @Override
    public final void c() {
        listener.onAdClosed();
    }
}
