package com.nordetix.ad.callback;

/**
 * Adapter events plus the click on an ad.
 */
public interface BaseAdCallback extends AdEventListener {
	void onAdClicked();
}
