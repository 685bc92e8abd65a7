// Stand-in for the Facebook Audience Network SDK: the banner view (an ad service, not rebuilt).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A load answers later on the main looper: "no fill" unless a test has set FacebookTestFill. The
 * view itself stays empty.
 */
public class AdView extends View implements Ad {

	private AdListener listener;
	private boolean destroyed;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Loads the banner.
	 */
	public void loadAd() {
		final FacebookTestFill answer = FacebookTestFill.current;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (destroyed || listener == null) {
					return;
				}
				if (answer == null) {
					listener.onError(AdView.this, new AdError(AdError.NO_FILL_ERROR_CODE));
				} else {
					listener.onAdLoaded(AdView.this);
				}
			}
		});
	}

	@Override
	public void destroy() {
		destroyed = true;
	}
}
