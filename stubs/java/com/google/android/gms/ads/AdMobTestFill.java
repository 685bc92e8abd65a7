// Stand-in for the Google Mobile Ads SDK: the fill a test sets; the app never calls it.
package com.google.android.gms.ads;

/**
 * Without a fill every load (banner, interstitial) answers onAdFailedToLoad(ERROR_CODE_NO_FILL);
 * after setFill(true) every load answers onAdLoaded, until setFill(false).
 */
public final class AdMobTestFill {

	static volatile boolean fill;

	private AdMobTestFill() {
	}

	public static void setFill(boolean fill) {
		AdMobTestFill.fill = fill;
	}
}
