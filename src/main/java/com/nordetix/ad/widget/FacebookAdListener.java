/*
 * Facebook native-ad listener that drives SmartNativeBannerLayout through its shared flags, its
 * nativeAds list and its flipHandler. Each successful load marks the fallback ready and shows the
 * first ad once. Once two ads are held, it starts timed flipping and then requests another ad. An
 * error that arrives before anything is ready switches the layout to AdMob or to the fallback,
 * depending on placement.
 */
package com.nordetix.ad.widget;

final class FacebookAdListener
	implements com.facebook.ads.AdListener
{
	final SmartNativeBannerLayout layout;
	FacebookAdListener(SmartNativeBannerLayout layout)
	{
		this.layout = layout;
	}

	@Override
	public final void onAdLoaded(com.facebook.ads.Ad ad)
	{
		// Once AdMob has been chosen, late Facebook results are ignored so they cannot replace the
		// AdMob view.
		if ((layout.destroyed) || (layout.adMobReady == true))
			return;
		SmartNativeBannerLayout.markFallbackReady(this.layout);
		if (this.layout.facebookReady == false)
		{
			SmartNativeBannerLayout.showFirstAd(this.layout);
			SmartNativeBannerLayout.markFacebookReady(this.layout);
		}
		if (this.layout.nativeAds.size() == 2)
		{
			this.layout.showNextAd();
			SmartNativeBannerLayout.enableFlip(this.layout);
			// Remaining wait equals the interval minus the time since the last flip. For example,
			// with a 10000 ms interval and a flip 4000 ms ago the wait is 6000 ms; after 12000 ms
			// it is negative, so the flip is sent at once.
			long timestamp = this.layout.flipIntervalMs - (System.currentTimeMillis() - this.layout.lastFlipTime);
			// Clearing message 0 first keeps a single flip message queued.
			this.layout.flipHandler.removeMessages(0);
			if (timestamp < 0L)
				this.layout.flipHandler.sendEmptyMessage(0);
			else
				this.layout.flipHandler.sendEmptyMessageDelayed(0, timestamp);
		}
		// Every successful load requests another ad, so new ads keep arriving.
		this.layout.loadFacebookAd();
	}

	@Override
	public final void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error)
	{
		// Errors are ignored after any ad has loaded or after AdMob was chosen, so only a failure
		// before anything is ready triggers a switch.
		if ((this.layout.fallbackReady == true) || (this.layout.adMobReady == true))
			return;
		SmartNativeBannerLayout.markAdMobReady(this.layout);
		if (this.layout.destroyed)
			return;
		// The failed ad is destroyed and dropped from nativeAds, so it is never shown or flipped
		// to.
		ad.destroy();
		this.layout.nativeAds.remove(ad);
		if (this.layout.placement == AdPlacement.ALL)
			this.layout.loadAdMobAd();
		else
			this.layout.loadFallbackAd();
	}

	@Override
	public final void onAdClicked(com.facebook.ads.Ad ad)
	{
	}
}
