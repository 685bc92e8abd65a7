/*
 * Callbacks handed to ServerUtilities at startup: it supplies an icon resource id and a pending
 * intent that opens HomeActivity, and every other hook returns null.
 */
package com.torterel.clearmaster;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.NotificationInfo;
import com.google.android.gcm.RCGcmInappOperation;
import com.torterel.clearmaster.activity.HomeActivity;

public final class GcmOperation implements RCGcmInappOperation {
	@Override
	public final int getIconDrawableId() {
		return 2130837675;
	}

	@Override
	public final PendingIntent getIntentActive(Context paramContext) {
		// Built like a launcher start of HomeActivity, in a new task.
		Intent intent = new Intent();
		intent.setAction("android.intent.action.MAIN");
		intent.setClass(paramContext, HomeActivity.class);
		intent.addCategory("android.intent.category.LAUNCHER");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Request code 0 and flags 0, so repeated calls with this same intent return the existing
		// PendingIntent rather than a new one.
		return PendingIntent.getActivity(paramContext, 0, intent, 0);
	}

	@Override
	public final PendingIntent getIntentNewMaterial(Context paramContext) {
		return null;
	}

	@Override
	public final Intent getJumpIntentActivity(Context paramContext) {
		return null;
	}

	@Override
	public final Intent getJumpIntentNewMatrial(Context paramContext) {
		return null;
	}

	@Override
	public final NotificationInfo getLocalActiveNotificationInfo(
			Context paramContext) {
		return null;
	}
}
