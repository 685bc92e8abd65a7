/*
 * Self-rescheduling handler: each message flips the layout's views and queues the next flip after
 * flipIntervalMs. The loop runs until message 0 is removed.
 */
package com.nordetix.ad.widget;

import android.os.Handler;
import android.os.Message;

final class FlipHandler extends Handler {
	final SmartNativeBannerLayout layout;

	FlipHandler(SmartNativeBannerLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void handleMessage(Message msg) {
		SmartNativeBannerLayout.flipViews(this.layout);
		sendEmptyMessageDelayed(0, this.layout.flipIntervalMs);
	}
}
