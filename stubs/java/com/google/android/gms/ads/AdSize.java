// Stand-in for the Google Mobile Ads SDK: the banner size.
package com.google.android.gms.ads;

public class AdSize {

	/** Full width, height by screen. */
	public static final AdSize SMART_BANNER = new AdSize(-1, -2);

	final int width;
	final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
