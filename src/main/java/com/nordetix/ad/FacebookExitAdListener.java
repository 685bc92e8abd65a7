/*
 * Maps Facebook native ad callbacks onto the exit manager's listener. A load becomes a result with
 * a Facebook binder, an error becomes a failure, and a click closes the ad and loads a fresh one.
 */
package com.nordetix.ad;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.nordetix.ad.adapter.FacebookNativeViewBinder;
import com.nordetix.ad.callback.AdCallback;

final class FacebookExitAdListener implements AdListener{
	final ExitAdManager manager;
	
	FacebookExitAdListener(ExitAdManager manager){
		this.manager = manager;
	}

	@Override
	public final void onAdClicked(Ad ad) {
		manager.listener.onAdClosed();
		manager.loadFacebookAd();
	}

	@Override
	public final void onAdLoaded(Ad ad) {
		// The cast holds because ExitAdManager registers this listener only on a NativeAd.
		manager.listener.onAdResult(new FacebookNativeViewBinder((NativeAd)ad));
	}

	/**
	 * The result of error.getErrorCode() is discarded; only onAdFailed is reported.
	 */
	@Override
	public final void onError(Ad ad, AdError error) {
		AdCallback callback = manager.listener;
		error.getErrorCode();
		callback.onAdFailed();
	}
	
}
