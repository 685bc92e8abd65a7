/*
 * Receives the config as message 1000, stores it as the controller's rule and tries to show again;
 * a destroyed controller ignores it, as do other message codes.
 */
package com.nordetix.ad;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.nordetix.ad.adapter.AdConfig;
import com.nordetix.ad.adapter.AdType;

final class AdMessageHandler extends Handler {
	final AdController controller;

	AdMessageHandler(AdController manager) {
		this.controller = manager;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1000:
			if (!controller.destroyed) {
				controller.rule = (AdConfig) msg.obj;
				if (controller.type == AdType.CUSTOM_POPUP) { 
				Log.e("CON", "add score hanle " + controller.eventCount);}
				controller.tryShow();
			}
			break;
		default:
			break;
		}
	}
}
