// Stand-in for the Facebook Audience Network SDK: the listener of native and banner ads.
package com.facebook.ads;

public interface AdListener {

	/** The load failed. */
	void onError(Ad ad, AdError error);

	/** The ad has loaded. */
	void onAdLoaded(Ad ad);

	/** The ad was clicked. */
	void onAdClicked(Ad ad);
}
