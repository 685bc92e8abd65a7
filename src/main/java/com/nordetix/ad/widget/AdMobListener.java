/*
 * Google Mobile Ads listener for SmartNativeBannerLayout. On failure it asks the layout for its
 * fallback ad; on success it swaps the layout's children for the layout's adMobView.
 */
package com.nordetix.ad.widget;

import com.google.android.gms.ads.AdListener;

final class AdMobListener extends AdListener {
	final SmartNativeBannerLayout layout;

	AdMobListener(SmartNativeBannerLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		this.layout.loadFallbackAd();
	}

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		// Skips re-adding the view once the layout has been torn down.
		if (this.layout.destroyed)
			return;
		this.layout.removeAllViews();
		this.layout.addView(this.layout.adMobView);
	}
}
