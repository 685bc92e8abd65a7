// Stand-in for the Facebook Audience Network SDK: the ad that every callback hands back.
package com.facebook.ads;

public interface Ad {

	/**
	 * Destroys the ad; answers still pending for it are dropped.
	 */
	void destroy();
}
