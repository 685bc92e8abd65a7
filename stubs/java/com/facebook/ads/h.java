// Stand-in for the Facebook Audience Network SDK: the listener of native and banner ads.
package com.facebook.ads;

public interface h {

	/** The ad was clicked. */
	void a();

	/** The ad has loaded. */
	void a(a_2 ad);

	/** The load failed. */
	void a(a_2 ad, g error);
}
