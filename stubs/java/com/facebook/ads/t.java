// Stand-in for the Facebook Audience Network SDK: the listener of the full-screen ad.
package com.facebook.ads;

public interface t {

	/** The ad was clicked. */
	void a();

	/** The ad has loaded. */
	void a(a_2 ad);

	/** The load failed. */
	void a(a_2 ad, g error);

	/** The ad is shown. */
	void b();

	/** The ad was closed. */
	void c();
}
