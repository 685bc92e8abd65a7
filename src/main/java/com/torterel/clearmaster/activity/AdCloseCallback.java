/*
 * Listener that the home screen gives to an ad widget. When the widget reports an exit, onExit
 * calls finishAll on the application singleton.
 */
package com.torterel.clearmaster.activity;

import com.nordetix.ad.widget.ExitClickListener;
import com.torterel.clearmaster.CacheClearApplication;

final class AdCloseCallback implements ExitClickListener {
	final HomeActivity activity;

	AdCloseCallback(HomeActivity activity) {
		this.activity = activity;
	}

	public final void onExit() {
		CacheClearApplication.getInstance().finishAll();
	}
}
