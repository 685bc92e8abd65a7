/*
 * Wraps a FallbackAdLoader so that AdMobLoadListener can reach its loadCallback.
 */
package com.nordetix.ad.widget;

public final class BannerOwner {
	final FallbackAdLoader owner;

	public BannerOwner(FallbackAdLoader owner)
	{
		this.owner = owner;
	}
}
