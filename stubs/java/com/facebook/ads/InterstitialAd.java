// Stand-in for the Facebook Audience Network SDK: the full-screen ad (an ad service, not rebuilt).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A load answers later on the main looper: "no fill" unless a test has set FacebookTestFill.
 * Showing a loaded ad reports it shown, then closed; showing an unloaded one does nothing.
 */
public class InterstitialAd implements Ad {

	private InterstitialAdListener listener;
	private boolean loaded;
	private boolean destroyed;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	/**
	 * Loads the ad.
	 */
	public void loadAd() {
		final FacebookTestFill answer = FacebookTestFill.current;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (destroyed) {
					return;
				}
				if (answer == null) {
					if (listener != null) {
						listener.onError(InterstitialAd.this, new AdError(AdError.NO_FILL_ERROR_CODE));
					}
				} else {
					loaded = true;
					if (listener != null) {
						listener.onAdLoaded(InterstitialAd.this);
					}
				}
			}
		});
	}

	/** Whether a loaded ad waits to be shown. */
	public boolean isAdLoaded() {
		return loaded;
	}

	/**
	 * Shows the loaded ad.
	 */
	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (destroyed || listener == null) {
					return;
				}
				listener.onInterstitialDisplayed(InterstitialAd.this);
				listener.onInterstitialDismissed(InterstitialAd.this);
			}
		});
	}

	@Override
	public void destroy() {
		destroyed = true;
		loaded = false;
	}
}
