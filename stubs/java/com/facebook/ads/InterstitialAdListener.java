// Stand-in for the Facebook Audience Network SDK: the listener of the full-screen ad.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

	/** The ad is shown. */
	void onInterstitialDisplayed(Ad ad);

	/** The ad was closed. */
	void onInterstitialDismissed(Ad ad);
}
