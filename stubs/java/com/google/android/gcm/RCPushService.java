// Stand-in for the push service SDK: posts a push message given in the start intent as a notification.
package com.google.android.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

/**
 * Started with a message in EXTRA_MESSAGE, it posts a notification with the registered
 * operation's icon and the message as text, whose tap opens the operation's getIntentActive.
 * Started without one (as at the app's start), it does nothing.
 */
public class RCPushService extends Service {

	public static final String EXTRA_MESSAGE = "message";
	public static final int NOTIFICATION_ID = 7001;
	static final String CHANNEL_ID = "push";

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String message = intent.getStringExtra(EXTRA_MESSAGE);
		if (message != null) {
			RCGcmInappOperation operation = ServerUtilities.getRCGcmOperation();
			NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			Notification.Builder builder;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push",
						NotificationManager.IMPORTANCE_DEFAULT));
				builder = new Notification.Builder(this, CHANNEL_ID);
			} else {
				builder = new Notification.Builder(this);
			}
			builder.setSmallIcon(operation.getIconDrawableId())
					.setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
					.setContentText(message)
					.setContentIntent(operation.getIntentActive(this))
					.setAutoCancel(true);
			manager.notify(NOTIFICATION_ID, builder.build());
		}
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
