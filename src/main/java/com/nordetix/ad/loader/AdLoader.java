/*
 * Delivers the stored config of one ad type to a Handler as a what=1000 message. When that config
 * is missing or the last successful fetch is too old, it first fetches a remote config. All
 * loaders share one ConfigThread, which is started again only after the previous one has finished.
 * A loader waiting on that thread registers a LoaderListener and removes it on destroy.
 */
package com.nordetix.ad.loader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import com.nordetix.ad.adapter.AdConfig;
import com.nordetix.ad.adapter.AdType;

import java.lang.reflect.InvocationTargetException;

public final class AdLoader {

	Handler handler;
	AdType adType;
	/**
	 * Set by ConfigThread only after a successful fetch. It starts at 0, so the first load in each
	 * process always takes the network path.
	 */
	static long lastLoadTime;

	private AdLoadListener pendingListener;

	public AdLoader(Handler handler, AdType type) {
		this.handler = handler;
		this.adType = type;
	}

	private static AdConfig obtainAd(Context context, AdType adType) {
		try {
			return adType.getWrapper().readConfig(context);
		} catch (InstantiationException | IllegalAccessException
				| IllegalArgumentException | InvocationTargetException
				| NoSuchMethodException e) {
			e.printStackTrace();
		}
		// Any reflection failure yields null, which load treats like a missing config.
		return null;
	}

	void deliverAd(AdConfig adConfig) {
		Message msg = handler.obtainMessage();
		// message code of a delivered ad config
		msg.what = 1000;
		msg.obj = adConfig;
		handler.sendMessage(msg);
	}

	public final synchronized boolean isDestroyed() {
		return this.destroyed;
	}

	public final synchronized void destroy() {
		destroyed = true;
		this.adType = null;
		this.handler = null;
		if (this.pendingListener != null && configThread != null) {
			configThread.removeListener(this.pendingListener);
		}
	}

	private boolean destroyed = false;

	private static ConfigThread configThread;

	public final synchronized void load(Context context)
			throws PackageManager.NameNotFoundException {
		AdConfig adConfig = obtainAd(context, this.adType);
		// the remote config is refreshed after twelve hours
		if (System.currentTimeMillis() - lastLoadTime > 43200000L
				|| adConfig == null) {
			if (AdLoader.configThread == null
					|| AdLoader.configThread.isFinished()) {
				AdLoader.configThread = new ConfigThread(context);
				AdLoader.configThread.start();
			}
			this.pendingListener = new LoaderListener(this, adConfig);
			configThread.addListener(this.pendingListener);
		} else {
			deliverAd(adConfig);
		}
	}

}
