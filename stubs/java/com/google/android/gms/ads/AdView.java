// Stand-in for the Google Mobile Ads SDK: the banner view (an ad service, not rebuilt).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * A load answers later on the main looper: "no fill" unless a test has called
 * AdMobTestFill.setFill(true). Once filled, the view is a plain block of its AdSize.
 */
public class AdView extends FrameLayout {

	private AdSize adSize;
	private AdListener adListener;
	private boolean destroyed;
	private boolean loaded;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		final boolean answer = AdMobTestFill.fill;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (destroyed || adListener == null) {
					return;
				}
				if (answer) {
					loaded = true;
					setBackgroundColor(Color.LTGRAY);
					requestLayout();
					adListener.onAdLoaded();
				} else {
					adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
				}
			}
		});
	}

	/**
	 * Empty until loaded. Then a width of -1 takes what the parent offers, and a height of -2 goes
	 * by the screen's height: 32 dp up to 400 dp, 50 dp up to 720 dp, else 90 dp.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (!loaded) {
			setMeasuredDimension(0, 0);
			return;
		}
		float density = getResources().getDisplayMetrics().density;
		float screenHeight = getResources().getDisplayMetrics().heightPixels / density;
		int height = adSize.height != -2 ? adSize.height : screenHeight <= 400 ? 32 : screenHeight <= 720 ? 50 : 90;
		setMeasuredDimension(adSize.width < 0 ? MeasureSpec.getSize(widthMeasureSpec) : (int) (adSize.width * density),
				(int) (height * density));
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
		destroyed = true;
	}
}
