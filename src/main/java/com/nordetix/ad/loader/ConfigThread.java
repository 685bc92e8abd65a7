/*
 * Fetches the ad-control config once on its own thread. It stores an AdConfig for six ad types
 * plus an exit-ad value, then tells waiting listeners whether that worked. Listeners registered
 * before the run ends are kept in a list and called from this thread. Those registered later are
 * answered at once, on the caller's thread, from the saved outcome. After notifying, the list is
 * emptied, so each listener hears at most one result.
 */
package com.nordetix.ad.loader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.nordetix.ad.adapter.AdConfig;
import com.nordetix.ad.adapter.AdType;
import com.nordetix.moreapp.util.DoPost;
import com.nordetix.moreapp.util.RCAppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class ConfigThread extends Thread {
	private List<AdLoadListener> listeners;
	private Context appContext;
	/**
	 * True only when the response parsed and every config was saved; addListener reads it once the
	 * run has finished.
	 */
	private boolean configOk;

	public ConfigThread(Context context) throws PackageManager.NameNotFoundException {
		this.listeners = new ArrayList<AdLoadListener>();
		this.finished = false;
		this.appId = RCAppUtils.getRCAdId(context);
		// Keeps the application context, not the caller's context.
		this.appContext = context.getApplicationContext();
	}

	private synchronized void clearListeners() {
		this.listeners.clear();
	}

	private synchronized void notifyFailed() {
		// Listeners run while this object's lock is held, so other threads cannot add or remove
		// listeners mid-loop.
		if (this.listeners.size() > 0 && this.appContext != null) {
			for (AdLoadListener adLoadListener : this.listeners) {
				adLoadListener.onConfigFailed();
			}
			return;
		}
	}

	private synchronized void notifyReady() {
		if (this.listeners.size() > 0 && this.appContext != null) {
			for (AdLoadListener adLoadListener : this.listeners) {
				adLoadListener.onConfigReady(appContext);
			}
			return;
		}
	}

	private boolean finished;
	private int appId;

	/**
	 * Posts {"app_id": appId} as JSON and returns the raw response. Any exception gives null,
	 * which run treats as failure.
	 */
	private String requestConfig() {
		String result = null;
		JSONObject jsonPost = new JSONObject();

		try {
			jsonPost.put("app_id", this.appId);
			result = DoPost.doPost(
					"http://adcontrol.example/api/getAdvControl.do",
					jsonPost.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public final synchronized void addListener(AdLoadListener listener) {
		// Once finished, the listener is answered immediately instead of queued, because the list
		// has been or is about to be notified and cleared.
		if (this.finished) {
			if (this.configOk) {
				listener.onConfigReady(appContext);
			} else {
				listener.onConfigFailed();
			}
			return;
		} else {
			this.listeners.add(listener);
		}

	}

	public final synchronized boolean isFinished() {
		return this.finished;
	}

	public final synchronized void removeListener(AdLoadListener listener) {
		this.listeners.remove(listener);
		Log.e("REQUEST", "listener count is " + this.listeners.size());
	}

	@Override
	public final void run() {
		super.run();
		this.configOk = false;
		try {
			String result = requestConfig();
			if (!TextUtils.isEmpty(result)) {
				JSONObject json = new JSONObject(result);
				// Only status 0 counts as success; a missing status reads as -1 and leaves
				// configOk false.
				if (json.optInt("status", -1) == 0) {
					String advertising = json.getString("advertising");
					// Needs at least seven comma-separated integers in order: custom popup,
					// interstitial, native home, native share, custom native, exit-ad property,
					// full screen. For example, "3,2,0,1,0,1,4" gives the popup 3 shows and the
					// interstitial 2, disables native home, and stores 1 as the exit property.
					// Fewer fields or a non-number throws, and the catch below treats that as
					// failure.
					String[] adProperties = advertising.split(",");
					int interstitialTimes = Integer.parseInt(adProperties[1]);
					int customPopupTimes = Integer.parseInt(adProperties[0]);
					int facebookNativeHomeTimes = Integer.parseInt(adProperties[2]);
					int facebookNativeShareTimes = Integer.parseInt(adProperties[3]);
					int customNativeTimes = Integer.parseInt(adProperties[4]);
					int exitAdProperty = Integer.parseInt(adProperties[5]);
					int facebookFullScreenTimes = Integer.parseInt(adProperties[6]);

					AdConfig interstialConfig = new AdConfig();
					// A count of zero or less turns the type off; the count itself is stored as
					// given.
					interstialConfig.setWillShow(interstitialTimes > 0);
					interstialConfig.setMaxShowTimes(interstitialTimes);
					AdConfig customPopConfig = new AdConfig();
					customPopConfig.setWillShow(customPopupTimes > 0);
					customPopConfig.setMaxShowTimes(customPopupTimes);
					AdConfig faceBookNativeHomeConfig = new AdConfig();
					faceBookNativeHomeConfig.setWillShow(facebookNativeHomeTimes > 0);
					faceBookNativeHomeConfig.setMaxShowTimes(facebookNativeHomeTimes);
					AdConfig faceBookNativeShareConfig = new AdConfig();
					faceBookNativeShareConfig.setWillShow(facebookNativeShareTimes > 0);
					faceBookNativeShareConfig.setMaxShowTimes(facebookNativeShareTimes);
					AdConfig customNativeConfig = new AdConfig();
					customNativeConfig.setWillShow(customNativeTimes > 0);
					customNativeConfig.setMaxShowTimes(customNativeTimes);
					AdConfig faceBookFullScreenConfig = new AdConfig();
					faceBookFullScreenConfig.setWillShow(facebookFullScreenTimes > 0);
					faceBookFullScreenConfig.setMaxShowTimes(facebookFullScreenTimes);
					// Without a context nothing is saved and configOk stays false, so listeners
					// get the failure path.
					if (appContext != null) {
						AdType.CUSTOM_POPUP.getWrapper().saveConfig(appContext,
								customPopConfig);
						AdType.INTERSTITIAL.getWrapper().saveConfig(appContext,
								interstialConfig);
						AdType.FACEBOOK_NATIVE_HOME.getWrapper().saveConfig(appContext,
								faceBookNativeHomeConfig);
						AdType.FACEBOOK_NATIVE_SHARE.getWrapper().saveConfig(appContext,
								faceBookNativeShareConfig);
						AdType.CUSTOM_NATIVE.getWrapper().saveConfig(appContext,
								customNativeConfig);
						AdType.FACEBOOK_FULL_SCREEN.getWrapper().saveConfig(appContext,
								faceBookFullScreenConfig);
						// commit writes synchronously, so the value is stored before listeners
						// hear of success.
						appContext
								.getSharedPreferences("exit_ad_properties", Context.MODE_PRIVATE)
								.edit().putInt("ad_property", exitAdProperty)
								.commit();
						configOk = true;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Set before notifying: a listener added from now on is answered at once, and one added
		// earlier is in the list that the notify below calls.
		this.finished = true;
		if (configOk) {
			// The refresh clock moves only on success, so after a failure the next load fetches
			// again.
			AdLoader.lastLoadTime = System.currentTimeMillis();
			this.notifyReady();
		} else {
			this.notifyFailed();
		}
		this.clearListeners();
	}
}
