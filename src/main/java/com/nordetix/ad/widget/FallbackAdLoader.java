/*
 * Banner container that shows a single ad. It first tries a Facebook banner when the placement
 * allows one and the manifest metadata holds a key. Otherwise, or after a Facebook error, it shows
 * an AdMob smart banner. Success is reported through loadCallback by FbBannerListener or
 * AdMobLoadListener. Loading starts in the constructor. The host should forward pause, resume and
 * destroy to pauseAds, resumeAds and destroyAds.
 */
package com.nordetix.ad.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.nordetix.ad.R;
import com.nordetix.moreapp.util.RCAppUtils;

public final class FallbackAdLoader extends LinearLayout {
	/**
	 * Only the value 1 lets FbBannerListener fall back to AdMob; the constructor sets it.
	 */
	int fillMode;
	private AdView adMobView;
	private boolean destroyed;
	private AdPlacement placement;
	private com.facebook.ads.AdView fbAdView;
	private BannerOwner holder;
	/**
	 * Set through setLoadCallback after construction, so it only receives results that arrive
	 * after it is set.
	 */
	AdShownCallback loadCallback;

	public FallbackAdLoader(Context context, AdPlacement placement)
	{
		super(context);
		this.fillMode = 1;
		this.placement = AdPlacement.ALL;
		this.placement = placement;
		// A positive consum_data value in the nocrop_addata preferences leaves the view empty with
		// no ad requested.
		if (context.getSharedPreferences("nocrop_addata", Context.MODE_PRIVATE).getInt("consum_data", 0) > 0)
			return;
		// A Facebook banner is preferred; AdMob is used when no Facebook key is configured
		if (this.placement != AdPlacement.FBNATIVE_AND_ADMOBBANNER)
		{
			// The metadata name itself comes from a string resource.
			String placementId = RCAppUtils.getMetaDataString(context, context.getString(R.string.facebook_key_banner));
			if (!TextUtils.isEmpty(placementId))
			{
				if (this.destroyed)
					return;
				this.fbAdView = new com.facebook.ads.AdView(context, placementId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
				this.fbAdView.setAdListener(new FbBannerListener(this));
				addView(this.fbAdView);
				this.fbAdView.loadAd();
				return;
			}
		}
		loadAdMobBanner();
	}

	final void loadAdMobBanner()
	{
		// Limits AdMob to one load per instance and to none after destroyAds.
		if ((this.destroyed) || (this.adMobView != null))
			return;
		// Destroys and removes the Facebook view so the AdMob banner is the only child.
		if (this.fbAdView != null)
		{
			this.fbAdView.destroy();
			this.fbAdView = null;
		}
		removeAllViews();
		String unitId = RCAppUtils.getMetaDataString(getContext(), getContext().getString(R.string.admob_key_banner));
		if (!TextUtils.isEmpty(unitId))
		{
			if (this.holder == null)
				this.holder = new BannerOwner(this);
			// The context must be an Activity, because it is cast here.
			this.adMobView = new AdView((Activity) getContext());
			this.adMobView.setAdSize(AdSize.SMART_BANNER);
			this.adMobView.setAdUnitId(unitId);
			this.adMobView.setAdListener(new AdMobLoadListener(this.holder));
			addView(this.adMobView);
			// With an empty unit id this step is skipped and the view stays empty.
			this.adMobView.loadAd(new AdRequest.Builder().build());
		}
	}

	public final void pauseAds()
	{
		if (this.adMobView != null)
			this.adMobView.pause();
	}

	public final void setLoadCallback(AdShownCallback loadCallback)
	{
		this.loadCallback = loadCallback;
	}

	public final void destroyAds()
	{
		// The flag stops any later loadAdMobBanner call from creating views.
		this.destroyed = true;
		if (this.adMobView != null)
			this.adMobView.destroy();
		if (this.fbAdView != null)
			this.fbAdView.destroy();
	}

	public final void resumeAds()
	{
		if (this.adMobView != null)
			this.adMobView.resume();
	}
}
