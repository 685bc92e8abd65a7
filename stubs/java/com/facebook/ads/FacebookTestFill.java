// Stand-in for the Facebook Audience Network SDK: the fill a test sets; the app never calls it.
package com.facebook.ads;

/**
 * Without a fill every load answers "no fill" (AdError.NO_FILL_ERROR_CODE). After setFill every load (native,
 * banner, full-screen) succeeds and a native ad returns these texts, until clearFill.
 */
public final class FacebookTestFill {

	static volatile FacebookTestFill current;

	final String title;
	final String body;
	final String callToAction;
	final String social;
	final String iconUrl;
	final NativeAd.Rating rating;

	private FacebookTestFill(String title, String body, String callToAction, String social,
			String iconUrl, NativeAd.Rating rating) {
		this.title = title;
		this.body = body;
		this.callToAction = callToAction;
		this.social = social;
		this.iconUrl = iconUrl;
		this.rating = rating;
	}

	public static void setFill(String title, String body, String callToAction, String social,
			String iconUrl, NativeAd.Rating rating) {
		current = new FacebookTestFill(title, body, callToAction, social, iconUrl, rating);
	}

	public static void clearFill() {
		current = null;
	}
}
