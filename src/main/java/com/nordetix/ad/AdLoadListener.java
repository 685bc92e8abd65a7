/*
 * Relays adapter events for native ad types to the controller and its listeners. A result counts
 * one event unless the controller is destroyed, then reaches every listener except
 * ManagedAdCallback ones as onAdLoaded. A failure reaches all listeners.
 */
package com.nordetix.ad;

import com.nordetix.ad.adapter.AdViewBinder;
import com.nordetix.ad.callback.AdCallback;
import com.nordetix.ad.callback.AdCallback2;
import com.nordetix.ad.callback.ManagedAdCallback;

final class AdLoadListener implements AdCallback {
	final AdController controller;
	
	
	AdLoadListener(AdController c) {
		this.controller = c;
	}

	@Override
	public final void onAdClicked() {
	}

	@Override
	public final void onAdLoaded() {
	}
	
	@Override
	public final void onAdResult(AdViewBinder binder) {
		if(!controller.destroyed){
			controller.countEvent();
		}
		// listeners is null after the controller is destroyed.
		if(controller.listeners != null){
			for (AdCallback2 listener : controller.listeners) {
				if(listener instanceof ManagedAdCallback){
					continue;
				}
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
	}
}
