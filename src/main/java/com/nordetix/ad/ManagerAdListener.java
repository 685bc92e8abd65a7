/*
 * Turns adapter events for non-native types into controller events. A load counts one event unless
 * the controller is destroyed, then is passed to every outside listener; a failure is passed on as
 * onAdFailed. Open and close events are ignored.
 */
package com.nordetix.ad;

import android.util.Log;

import com.nordetix.ad.adapter.AdType;
import com.nordetix.ad.callback.AdCallback2;
import com.nordetix.ad.callback.AdEventListener;

final class ManagerAdListener implements AdEventListener {
	final AdController controller;

	ManagerAdListener(AdController eventCounter) {
		this.controller = eventCounter;
	}

	@Override
	public final void onAdLoaded() {
		//将加载结果转化为事件次数
		if (!controller.destroyed) {
			// One of the events countEvent needs before the ad is shown.
			controller.countEvent();
			if (controller.type == AdType.CUSTOM_POPUP) { 
			Log.e("CON", "add score onadloaded " + controller.eventCount);}
		}
		if (controller.listeners != null) {
			for (AdCallback2 listener : controller.listeners) {
				listener.onAdLoaded();
			}
		}
	}

	@Override
	public final void onAdOpened() {
	}

	@Override
	public final void onAdClosed() {
	}

	@Override
	public final void onAdFailed() {
		if (controller.listeners != null) {
			for (AdCallback2 listener : controller.listeners) {
				listener.onAdFailed();
			}
		}
	}}
