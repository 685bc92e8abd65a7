package com.nordetix.ad;

import com.facebook.ads.a_2;
import com.facebook.ads.g;
import com.facebook.ads.h;
import com.facebook.ads.u;
import com.nordetix.ad.adapter.FacebookNativeViewBinder;
import com.nordetix.ad.callback.AdCallback;

/**
 * Forwards callbacks to the manager's AdCallback, which must be set before loading starts.
 */
final class FacebookExitAdListener implements h{
	final ExitAdManager manager;
	
	FacebookExitAdListener(ExitAdManager manager){
		this.manager = manager;
	}

	/**
	 * Reports onAdClosed, then starts a fresh load at once.
	 */
	@Override
	public final void a() {
		manager.listener.onAdClosed();
		manager.loadFacebookAd();
	}

	@Override
	public final void a(a_2 ad) {
		manager.listener.onAdResult(new FacebookNativeViewBinder((u)ad));
	}

	/**
	 * The result of error.a() is discarded; only onAdFailed is reported.
	 */
	@Override
	public final void a(a_2 ad, g error) {
		AdCallback callback = manager.listener;
		error.a();
		callback.onAdFailed();
	}
	
}
