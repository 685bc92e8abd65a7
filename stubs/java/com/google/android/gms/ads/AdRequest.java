// Stand-in for the Google Mobile Ads SDK: an ad request (carries nothing).
package com.google.android.gms.ads;

public class AdRequest {

	/** The code the stand-in reports when it has no fill. */
	public static final int ERROR_CODE_NO_FILL = 3;

	private AdRequest() {
	}

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
