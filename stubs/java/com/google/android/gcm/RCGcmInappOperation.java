// Stand-in for the push service SDK: what the app gives the push service (icon and intents).
package com.google.android.gcm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public interface RCGcmInappOperation {

	/** The notification icon. */
	int getIconDrawableId();

	/** Opened by a tap on a push notification. */
	PendingIntent getIntentActive(Context context);

	PendingIntent getIntentNewMaterial(Context context);

	Intent getJumpIntentActivity(Context context);

	Intent getJumpIntentNewMatrial(Context context);

	NotificationInfo getLocalActiveNotificationInfo(Context context);
}
