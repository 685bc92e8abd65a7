/*
 * Runs as a started service that is never bound. Its work happens on the main looper: each start
 * command, and each refresh the handler posts, rebuilds the notification from ProcessKiller's
 * memory readings. It posts the notification under one id, so the new one replaces the old.
 * showNotification reschedules itself, and onDestroy removes the pending refresh and cancels the
 * notification.
 */
package com.torterel.clearmaster.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.RemoteViews;

import com.torterel.clearmaster.R;
import com.torterel.clearmaster.clean.CleanUtils;
import com.torterel.clearmaster.clean.ProcessKiller;

/**
 * Keeps an ongoing notification with the used and total memory while the notification setting is
 * on. Its clear button sends ACTION_CLEAR back to this service, which kills background processes
 * and refreshes the numbers. The numbers are refreshed every REFRESH_INTERVAL too.
 */
public class RamScanService extends Service {
	public static final String ACTION_CLEAR = "com.torterel.clearmaster.action.CLEAR_RAM";
	/**
	 * notify and cancel share this id, so onDestroy removes exactly the notification that was
	 * posted.
	 */
	static final int NOTIFICATION_ID = 1;
	static final long REFRESH_INTERVAL = 60 * 1000L;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable refresh = new Runnable() {
		public void run() {
			showNotification();
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// After a restart under START_STICKY, the system may deliver a null intent. In that case
		// the notification is only refreshed.
		if (intent != null && ACTION_CLEAR.equals(intent.getAction())) {
			ProcessKiller.cleanBackgroundProcesses(this);
		}
		showNotification();
		// If the system kills the service, it may recreate it and call this method again.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(refresh);
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
	}

	/**
	 * Same readings and arithmetic as HomeFragment.refreshStorageInfo: both are in KiB.
	 */
	final void showNotification() {
		long availableMemory = ProcessKiller.availableMemory(this);
		long total = ProcessKiller.totalMemory();
		// This is integer division. For example, total 2,000,000 and available 500,000 give
		// 1,500,000 * 100 / 2,000,000 = 75.
		int percent = (int) ((total - availableMemory) * 100 / total);
		// Multiplying by 1024 turns the KiB readings into bytes before they are formatted.
		String text = new StringBuilder().append(getResources().getString(2131427419)).append(": ").append(CleanUtils.formatSize((total - availableMemory) * 1024)).append("/").append(CleanUtils.formatSize(total * 1024)).toString();

		RemoteViews views = new RemoteViews(getPackageName(), R.layout.notification);
		views.setImageViewResource(R.id.notification_icon, 2130837675);
		views.setProgressBar(R.id.notification_pb_ram, 100, percent, false);
		views.setTextViewText(R.id.notification_tv_ram, text);
		// Tapping the clear button delivers this intent to onStartCommand, which kills background
		// processes before refreshing.
		Intent clearIntent = new Intent(this, RamScanService.class);
		clearIntent.setAction(ACTION_CLEAR);
		views.setOnClickPendingIntent(R.id.notification_btn_clear,
				PendingIntent.getService(this, 0, clearIntent, 0));

		Notification notification = new Notification.Builder(this)
				.setSmallIcon(2130837675)
				.setContent(views)
				.setOngoing(true)
				.build();
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notification);
		// Removing the callback first keeps at most one refresh pending when a start command and
		// the timer both call this method.
		handler.removeCallbacks(refresh);
		handler.postDelayed(refresh, REFRESH_INTERVAL);
	}
}
