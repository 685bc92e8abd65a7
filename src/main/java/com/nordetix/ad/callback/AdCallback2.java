package com.nordetix.ad.callback;

/**
 * Listener of one chain node, told by its controller how the node's ad went.
 */
public interface AdCallback2 {
	void onAdLoaded();

	void onAdFailed();

	/**
	 * The controller may not show the ad now and asks the chain to go on.
	 */
	void onAdRetry();
}
