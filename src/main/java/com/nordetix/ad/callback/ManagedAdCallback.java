package com.nordetix.ad.callback;

/**
 * A chain listener that does nothing. Native results are not forwarded to it.
 */
public class ManagedAdCallback implements AdCallback2 {
	@Override
	public void onAdLoaded() {
	}

	@Override
	public void onAdFailed() {
	}

	@Override
	public void onAdRetry() {
	}
}
