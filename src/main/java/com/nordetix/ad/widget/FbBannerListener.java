/*
 * Facebook banner listener for FallbackAdLoader. The handled flag makes only the first acted-on
 * event count. A load notifies loadCallback; an error in fillMode 1 falls back to the AdMob
 * banner.
 */
package com.nordetix.ad.widget;

final class FbBannerListener
	implements com.facebook.ads.AdListener
{
	boolean handled;
	final FallbackAdLoader owner;

	FbBannerListener(FallbackAdLoader owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onAdLoaded(com.facebook.ads.Ad ad)
	{
		// With no callback set, handled stays false, so a later error can still trigger the AdMob
		// fallback.
		if ((this.handled == true) || (this.owner.loadCallback == null))
			return;
		this.handled= true;
		this.owner.loadCallback.onAdShown();
	}

	@Override
	public final void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error)
	{
		if ((this.handled == true) || (this.owner.fillMode != 1))
			return;
		this.handled = true;
		this.owner.loadAdMobBanner();
	}

	@Override
	public final void onAdClicked(com.facebook.ads.Ad ad)
	{
	}
}
