/*
 * Decides when one ad may be shown by counting events and checking a daily limit from a loaded
 * config. Construction starts AdLoader, whose result arrives through AdMessageHandler as the rule.
 * setAd attaches the adapter together with a listener that turns load results into events. From
 * the fourth countEvent call on, the ad is shown while today's shown count stays under the rule's
 * threshold.
 */
package com.nordetix.ad;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;

import com.nordetix.ad.adapter.AdAdapter;
import com.nordetix.ad.adapter.AdConfig;
import com.nordetix.ad.adapter.AdType;
import com.nordetix.ad.callback.AdCallback2;
import com.nordetix.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public final class AdController {
	private AdLoader loader;
	private AdAdapter currentAd;
	private boolean showed = false;
	int eventCount = 0;
	private int requestCount = 0;
	
	boolean destroyed = false;
	AdType type;
	/**
	 * Outside callbacks; destroy sets this to null, so the event listeners check it before
	 * iterating.
	 */
	List<AdCallback2> listeners = new ArrayList<AdCallback2>();
	AdConfig rule;
	private Handler handler;
	private Context context;
	private boolean directListener = false;

	public AdController(Context context, AdType type)
			throws PackageManager.NameNotFoundException {
		this.handler = new AdMessageHandler(this);
		this.context = context.getApplicationContext();
		loader = new AdLoader(handler, type);
		loader.load(this.context);
		// Native types get an AdLoadListener in setAd, and all other types get a
		// ManagerAdListener.
		directListener = type.isNative();
		this.type = type;
	}

	final synchronized void countEvent() {
		eventCount++;
		//大于规定的事件次数，则说明可以显示了，否则等待另一次事件计数
		if (eventCount >= 4 && isEligible()) {
			currentAd.recordShown(context);
			currentAd.show();
		}
	}

	/**
	 * False while no rule has arrived; with no adapter the shown count is taken as
	 * Integer.MAX_VALUE, which is never below a threshold.
	 */
	private boolean isEligible() {
		if(rule == null){
			return false;
		}
		int shownTimes = currentAd == null? Integer.MAX_VALUE : currentAd.getShownTimesToday(context);
		return shownTimes < rule.getThreshold();
	}

	/**
	 * Each call counts one event; from the second call on, it either loads the adapter or, when
	 * not eligible, asks every listener to retry. Typically setAd makes one call and the config
	 * message makes the other.
	 */
	final synchronized void tryShow() {
		countEvent();
		requestCount++;
		if (requestCount >= 2) {
			if (isEligible()) {
				if (currentAd != null) {
					currentAd.load();
				}
			} else {
				for (AdCallback2 listener : listeners) {
					listener.onAdRetry();
				}
			}
		}
	}

	/**
	 * Counts at most one event per controller, and none once the controller is destroyed.
	 */
	public final void recordShow() {
		if (!destroyed  && !showed) {
			countEvent();
			if (type == AdType.CUSTOM_POPUP) { 
				Log.e("CON", "add score show " + eventCount);
			}
			showed = true;
		}
	}

	public final void setAd(AdAdapter ad) {
		currentAd = ad;
		currentAd.addListener(directListener ? new AdLoadListener(this) : new ManagerAdListener(this));
		tryShow();
		if (type == AdType.CUSTOM_POPUP) { 
		Log.e("CON", "add score set ad " + eventCount);}
	}

	public final void addListener(AdCallback2 listener) {
		listeners.add(listener);
	}

	public final void destroy() {
		if(listeners != null){
			listeners.clear();
			listeners = null;
		}
		destroyed = true;
		context = null;
		loader.destroy();
		loader = null;
		if(currentAd != null){
			currentAd.destroy();
		}
	}
	
	
}
