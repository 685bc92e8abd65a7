/*
 * Click handler that closes the clean log screen by finishing its CleanLogActivity. The stored log
 * is left untouched.
 */
package com.torterel.clearmaster.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class CloseLogClickListener implements OnClickListener {
	final CleanLogActivity activity;

	CloseLogClickListener(CleanLogActivity cleanLogActivity) {
		this.activity = cleanLogActivity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
