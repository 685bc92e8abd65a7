/*
 * SmartNativeBannerLayout callback: when fallbackLoader reports an ad, the loader replaces the
 * layout's current children.
 */
package com.nordetix.ad.widget;

final class FallbackListener
	implements AdShownCallback
{
	final SmartNativeBannerLayout layout;
	FallbackListener(SmartNativeBannerLayout layout)
	{
		this.layout = layout;
	}

	@Override
	public final void onAdShown()
	{
		this.layout.removeAllViews();
		this.layout.addView(this.layout.fallbackLoader);
	}
}
