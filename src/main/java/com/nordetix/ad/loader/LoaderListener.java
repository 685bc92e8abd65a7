/*
 * Turns a ConfigThread result into a what=1000 message for one AdLoader, and does nothing once
 * that loader is destroyed.
 */
package com.nordetix.ad.loader;

import android.content.Context;
import android.os.Message;

import com.nordetix.ad.adapter.AdConfig;

import java.lang.reflect.InvocationTargetException;

final class LoaderListener implements AdLoadListener {
	final AdLoader loader;
	private final AdConfig adConfig;

	LoaderListener(AdLoader loader, AdConfig adConfig) {
		this.loader = loader;
		this.adConfig = adConfig;
	}

	@Override
	public final void onConfigFailed() {
		// On failure, the stored config captured at load time is sent if there is one; otherwise
		// the default config is sent.
		if (!this.loader.isDestroyed()) {
			if (this.adConfig != null) {
				this.loader.deliverAd(this.adConfig);
			} else {
				this.loader.deliverAd(AdConfig.defaultConfig());
			}
			return;
		}
	}

	@Override
	public final void onConfigReady(Context context) {
		if (!this.loader.isDestroyed()) {
			try {
				Message msg = this.loader.handler.obtainMessage();
				msg.what = 1000;
				// Reads the config again because run has just saved the fresh one; a reflection
				// failure sends nothing.
				msg.obj = this.loader.adType.getWrapper().readConfig(context);
				this.loader.handler.sendMessage(msg);
			} catch (InstantiationException | IllegalAccessException
					| IllegalArgumentException | InvocationTargetException
					| NoSuchMethodException e) {
				e.printStackTrace();
			}
			return;
		}
	}

}
