// Stand-in for the Facebook Audience Network SDK: the error a failed load reports.
package com.facebook.ads;

public class AdError {

	/** The code the stand-in reports when it has no fill. */
	public static final int NO_FILL_ERROR_CODE = 1001;

	private final int code;

	public AdError(int code) {
		this.code = code;
	}

	public int getErrorCode() {
		return code;
	}
}
