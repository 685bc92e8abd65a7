// Stand-in for the Facebook Audience Network SDK: the error a failed load reports.
package com.facebook.ads;

public class g {

	/** The code the stand-in reports when it has no fill. */
	public static final int NO_FILL = 1001;

	private final int code;

	public g(int code) {
		this.code = code;
	}

	public int a() {
		return code;
	}
}
