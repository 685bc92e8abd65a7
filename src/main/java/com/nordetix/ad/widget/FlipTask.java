/*
 * Runnable that shows the layout's next ad each time it runs.
 */
package com.nordetix.ad.widget;

final class FlipTask implements Runnable {
	final SmartNativeBannerLayout layout;

	FlipTask(SmartNativeBannerLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void run() {
		layout.showNextAd();
	}
}
