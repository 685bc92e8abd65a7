/*
 * Banner container that picks one ad source in setPlacement. It uses a rotating Facebook native ad
 * when a placement id is configured, otherwise an AdMob banner, otherwise a fallback loader.
 * Screens whose reported height is at most 320 get a zero-height layout and load nothing. The
 * Facebook path alternates two copies of one layout: showNextAd fills one and toggles flipState,
 * and flipViews swaps them with fades. Hosts forward pause, resume and destroy to stop and restart
 * the flip timer and release ad objects.
 */
package com.nordetix.ad.widget;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.nordetix.ad.R;
import com.nordetix.moreapp.util.RCAppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SmartNativeBannerLayout extends FrameLayout {

	private String facebookPlacementId;
	/**
	 * Once true, context and the ad fields stay unset, and setPlacement only records the
	 * placement.
	 */
	private boolean smallScreen;
	private Context context;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	public SmartNativeBannerLayout(Context context) {
		super(context);
		this.initViews(context);
	}

	public SmartNativeBannerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initViews(context);
	}

	private void initViews(Context context2) {
		String osSizes = RCAppUtils.getScreenSizeStr(context2);
		// Index 1 is taken as the height: "480*800" gives 800 and a normal banner, while "240*320"
		// gives 320 and the collapsed one.
		String height = osSizes.split("\\*")[1];
		if (!TextUtils.isEmpty(height) && Integer.parseInt(height) <= 320) {
			this.smallScreen = true;
			FrameLayout.LayoutParams params = new LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, 0);
			this.setLayoutParams(params);
		} else {
			this.context = context2;
			this.facebookPlacementId = RCAppUtils.getMetaDataString(
					this.context,
					this.context
							.getString(R.string.facebook_key_native_banner));
			this.fadeInAnim = AnimationUtils.loadAnimation(this.context,
					R.anim.com_nordetix_ad_sdk_banner_ad_in);
			this.fadeOutAnim = AnimationUtils.loadAnimation(this.context,
					R.anim.com_nordetix_ad_sdk_banner_ad_out);
			// Field initializers have already run here, so the fade-in lasts 500 - 10 = 490 ms and
			// the fade-out 500 ms.
			this.fadeInAnim.setDuration(this.animDurationMs - 10);
			this.fadeOutAnim.setDuration(this.animDurationMs);
			this.imageLoader = ImageLoader.getInstance();
			this.displayOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.com_nordetix_ad_sdk_native_banner_icon)
					.showImageForEmptyUri(R.drawable.com_nordetix_ad_sdk_native_banner_icon)
					.showImageOnFail(R.drawable.com_nordetix_ad_sdk_native_banner_icon)
					.cacheInMemory(true).resetViewBeforeLoading(true).build();
		}
	}

	/**
	 * @param placement
	 *            the placement to set
	 */
	public final void setPlacement(AdPlacement placement) {
		this.placement = placement;
		int layoutId =
				R.layout.com_nordetix_ad_sdk_edit_banner_ad_layout;
		if (!this.smallScreen) {
			if (TextUtils.isEmpty(this.facebookPlacementId)) {
				this.loadAdMobAd();
			} else {
				// The handler exists only on this path; pause and resume reach it only once
				// flipEnabled is set.
				this.flipHandler = new FlipHandler(this);
				this.firstView = LayoutInflater.from(context).inflate(layoutId,
						null);
				this.secondView = LayoutInflater.from(context).inflate(layoutId,
						null);
				this.addView(firstView);
				this.addView(this.secondView);
				// INVISIBLE keeps the banner's height while the first copy is still empty; the
				// second copy stays GONE until a flip.
				this.firstView.setVisibility(View.INVISIBLE);
				this.secondView.setVisibility(View.GONE);
				this.loadFacebookAd();
			}
		}
	}

	View firstView;
	View secondView;
	/**
	 * 0 means showNextAd fills firstView next; 1 means it fills secondView.
	 */
	int flipState;
	Animation fadeOutAnim, fadeInAnim;
	long flipIntervalMs = 15000L;
	long animDurationMs = 500L;
	boolean flipEnabled;
	boolean facebookReady;
	boolean adMobReady;
	boolean fallbackReady;
	long lastFlipTime;
	List<NativeAd> nativeAds = new ArrayList<NativeAd>();
	/**
	 * With a limit of 1, loadFacebookAd makes at most one NativeAd, so showNextAd keeps reusing
	 * index 0.
	 */
	private int maxAds = 1;
	AdView adMobView;
	boolean destroyed;
	private int adIndex = -1;
	Handler flipHandler;
	AdPlacement placement;
	FallbackAdLoader fallbackLoader;

	final void loadFacebookAd() {
		// destroyed is checked first because destroy nulls the list; once the limit is reached,
		// further calls add nothing.
		if (!destroyed && this.nativeAds.size() < maxAds) {
			NativeAd nativeAd = new NativeAd(this.context,
					this.facebookPlacementId);
			this.nativeAds.add(nativeAd);
			nativeAd.setAdListener(new FacebookAdListener(this));
			nativeAd.loadAd();
		}
	}

	static void markFacebookReady(SmartNativeBannerLayout layout) {
		layout.facebookReady = true;
	}

	final void loadAdMobAd() {
		if (!destroyed) {
			String unitId = RCAppUtils.getMetaDataString(this.context,
					this.context.getString(R.string.admob_key_native_banner));
			// A missing unit id, or a screen with a diagonal of 6 inches or more, skips AdMob in
			// favour of the fallback loader.
			if (TextUtils.isEmpty(unitId)
					|| this.isAdMobTabletLarge(this.context)) {
				this.loadFallbackAd();
				return;
			}
			this.adMobView = new AdView(this.context);
			final AdSize size = new AdSize(320, 65);
			adMobView.setAdSize(size);
			adMobView.setAdUnitId(unitId);
			adMobView.setAdListener(new AdMobListener(this));
			final AdRequest request = new AdRequest.Builder().build();
			adMobView.loadAd(request);
		}
	}

	/**
	 * Diagonal in inches from pixels over dpi on each axis. For example, 1080x1920 at 440 dpi
	 * gives about 2.45 by 4.36, a diagonal near 5.0, so false.
	 */
	private boolean isAdMobTabletLarge(Context context2) {
		Display mDisplay = ((WindowManager) context2
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// Compute screen size
		DisplayMetrics dm = new DisplayMetrics();
		mDisplay.getMetrics(dm);
		double screenWidth = dm.widthPixels / dm.xdpi;
		double screenHeight = dm.heightPixels / dm.ydpi;
		double size = Math.sqrt(Math.pow(screenWidth, 2)
				+ Math.pow(screenHeight, 2));
		if (size >= 6) {
			return true;
		}
		return false;
	}

	final void loadFallbackAd() {
		if (!this.destroyed) {
			// Uses the placement that setPlacement assigns before any loading starts.
			this.fallbackLoader = new FallbackAdLoader(this.context, placement);
			this.fallbackLoader.setLoadCallback(new FallbackListener(this));
			return;
		}
	}

	final void showNextAd() {
		View view = null;
		switch (this.flipState) {
		case 0:
			view = this.firstView;
			this.flipState = 1;
			break;
		case 1:
			view = this.secondView;
			this.flipState = 0;
			break;
		default:
			view = null;
			break;
		}
		// adIndex starts at -1, so the first call shows index 0, and it wraps to 0 past the end.
		// nativeAds must hold at least one ad here.
		++this.adIndex;
		if (this.adIndex >= this.nativeAds.size()) {
			this.adIndex = 0;
		}
		NativeAd nativeAd = this.nativeAds.get(this.adIndex);
		ImageView icon = (ImageView) view
				.findViewById(R.id.banner_native_ad_icon);
		TextView title = (TextView) view
				.findViewById(R.id.banner_native_ad_title);
		TextView desc = (TextView) view
				.findViewById(R.id.banner_native_ad_desc);
		Button button = (Button) view.findViewById(R.id.banner_native_ad_btn);
		if (icon != null) {
			NativeAd.Image adIcon = nativeAd.getAdIcon();
			if (adIcon != null) {
				String iconUrl = adIcon.getUrl();
				imageLoader.displayImage(iconUrl, icon, this.displayOptions);
			}
		}
		if (title != null) {
			title.setText(nativeAd.getAdTitle());
		}
		if (desc != null) {
			desc.setText(nativeAd.getAdBody());
		}
		if (button != null) {
			button.setText(nativeAd.getAdCallToAction());
		}
		// The tag holds the ad last registered on this view; unregistering it first keeps each
		// view tied to one ad.
		NativeAd oldAd = (NativeAd) view.getTag();
		if (oldAd != null) {
			oldAd.unregisterView();
		}
		nativeAd.registerViewForInteraction(view);
		view.setTag(nativeAd);
		ViewGroup container = (ViewGroup) view
				.findViewById(R.id.facebook_native_ad_choices_container);
		if (container != null) {
			AdChoicesView adChoicesView = new AdChoicesView(view.getContext(),
					nativeAd);
			// Emptying the container first leaves a single AdChoicesView after repeated fills.
			container.removeAllViews();
			container.addView(adChoicesView);
		}
	}

	static void markAdMobReady(SmartNativeBannerLayout layout) {
		layout.adMobReady = true;
	}

	static void markFallbackReady(SmartNativeBannerLayout layout) {
		layout.fallbackReady = true;
	}

	/**
	 * Fills firstView (flipState goes from 0 to 1), reveals it and starts the flip clock; the next
	 * fill goes to secondView.
	 */
	static void showFirstAd(SmartNativeBannerLayout layout) {
		layout.showNextAd();
		layout.firstView.setVisibility(View.VISIBLE);
		layout.lastFlipTime = System.currentTimeMillis();
	}

	static void enableFlip(SmartNativeBannerLayout layout) {
		layout.flipEnabled = true;
	}

	// animates the filled view in and the other one out
	static void flipViews(SmartNativeBannerLayout layout) {
		// After showNextAd, state 0 means secondView was just filled, so case 0 brings secondView
		// in, and state 1 means firstView was filled.
		switch (layout.flipState) {
		case 0:
			layout.firstView.startAnimation(layout.fadeOutAnim);
			layout.secondView.startAnimation(layout.fadeInAnim);
			layout.firstView.setVisibility(View.GONE);
			layout.secondView.setVisibility(View.VISIBLE);
			break;
		case 1:
			layout.firstView.startAnimation(layout.fadeInAnim);
			layout.secondView.startAnimation(layout.fadeOutAnim);
			layout.firstView.setVisibility(View.VISIBLE);
			layout.secondView.setVisibility(View.GONE);
			break;
		default:
			break;
		}
		// FlipTask runs once the 500 ms animation has had time to end.
		layout.flipHandler.postDelayed(new FlipTask(layout),
				layout.animDurationMs);
	}

	public final void pause() {
		if (this.flipEnabled) {
			// Message 0 is the pending flip tick; removing it stops rotation while paused.
			this.flipHandler.removeMessages(0);
		}
		if (this.fallbackLoader != null) {
			this.fallbackLoader.pauseAds();
		}
	}

	public final void resume() {
		if (this.flipEnabled) {
			// Removing first keeps at most one tick pending, so two resumes in a row still
			// schedule a single flip 15 s later.
			this.flipHandler.removeMessages(0);
			this.flipHandler.sendEmptyMessageDelayed(0, this.flipIntervalMs);
		}
		if (this.fallbackLoader != null) {
			this.fallbackLoader.resumeAds();
		}
	}

	public final void destroy() {
		// Set first so that any load method called later returns before touching the list nulled
		// below.
		this.destroyed = true;
		if (this.flipHandler != null) {
			this.flipHandler.removeMessages(0);
			this.flipHandler = null;
		}
		if (this.nativeAds != null && this.nativeAds.size() > 0) {
			for (int i = 0; i < nativeAds.size(); i++) {
				NativeAd nativeAd = nativeAds.get(i);
				nativeAd.destroy();
			}
			this.nativeAds.clear();
			this.nativeAds = null;
		}
		if (this.adMobView != null) {
			this.adMobView.destroy();
		}
		if (this.fallbackLoader != null) {
			this.fallbackLoader.destroyAds();
		}
	}
}
