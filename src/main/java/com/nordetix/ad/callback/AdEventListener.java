package com.nordetix.ad.callback;

/**
 * Events an ad adapter reports to its listeners.
 */
public interface AdEventListener {
	void onAdLoaded();

	void onAdFailed();

	void onAdOpened();

	void onAdClosed();
}
