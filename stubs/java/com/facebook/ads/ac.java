// Stand-in for the Facebook Audience Network SDK: the rating of a native ad.
package com.facebook.ads;

public class ac {

	private final double value;
	private final double scale;

	public ac(double value, double scale) {
		this.value = value;
		this.scale = scale;
	}

	/** The rating, e.g. 4.5. */
	public double a() {
		return value;
	}

	/** The scale, e.g. 5. */
	public double b() {
		return scale;
	}
}
