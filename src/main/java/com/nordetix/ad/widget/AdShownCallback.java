package com.nordetix.ad.widget;

/**
 * Told when a banner of FallbackAdLoader has loaded and can be shown.
 */
public interface AdShownCallback {
	void onAdShown();
}
