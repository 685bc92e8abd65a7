/*
 * Forwards a successful AdMob banner load of a FallbackAdLoader, reached through BannerOwner, to
 * that loader's loadCallback.
 */
package com.nordetix.ad.widget;

import com.google.android.gms.ads.AdListener;

final class AdMobLoadListener extends AdListener {
	final BannerOwner holder;

	AdMobLoadListener(BannerOwner holder) {
		this.holder = holder;
	}

	@Override
	public final void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
	}

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		// The callback is optional; with none set, the load goes unreported.
		if (this.holder.owner.loadCallback != null)
			this.holder.owner.loadCallback.onAdShown();
	}
}
