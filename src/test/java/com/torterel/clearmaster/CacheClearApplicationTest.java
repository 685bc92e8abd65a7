/*
 * Checks what the application sets up at start under Robolectric. It must register for push
 * messages, which ServerUtilities logs under its own tag, and install a GcmOperation whose icon id
 * resolves to a drawable. It must also install a CrashHandler as the default uncaught-exception
 * handler. A push delivered to RCPushService must post a notification with that icon that opens
 * HomeActivity when tapped. A crash on a thread named as an ad worker is logged, while a crash on
 * the main thread goes to the handler that CrashHandler wraps.
 */
package com.torterel.clearmaster;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gcm.RCPushService;
import com.google.android.gcm.ServerUtilities;
import com.torterel.clearmaster.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CacheClearApplicationTest {

	@Test
	public void appStartRegistersForPushWhoseNotificationOpensHome() {
		Context context = RuntimeEnvironment.getApplication();
		boolean registered = false;
		// Every log line of the tag is scanned, because other lines may come before or after the
		// registration message.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ServerUtilities")) {
			registered |= item.msg.equals("register " + context.getPackageName());
		}
		assertTrue(registered);
		assertTrue(ServerUtilities.getRCGcmOperation() instanceof GcmOperation);
		assertNotNull(context.getResources().getDrawable(ServerUtilities.getRCGcmOperation().getIconDrawableId()));

		Intent push = new Intent(context, RCPushService.class);
		push.putExtra(RCPushService.EXTRA_MESSAGE, "New cleaning tips");
		// startCommand runs onStartCommand with the intent given to buildService, which carries
		// the message extra.
		Robolectric.buildService(RCPushService.class, push).create().startCommand(0, 1);
		Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(RCPushService.NOTIFICATION_ID);
		assertEquals(ServerUtilities.getRCGcmOperation().getIconDrawableId(), notification.getSmallIcon().getResId());
		PendingIntent open = notification.contentIntent;
		assertTrue(shadowOf(open).isActivity());
		assertEquals(HomeActivity.class.getName(), shadowOf(open).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void crashesOnAdWorkerThreadsAreLoggedOthersGoToThePreviousHandler() {
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
		final List<Throwable> passedOn = new ArrayList<Throwable>();
		CrashHandler handler = new CrashHandler(CacheClearApplication.getInstance(), new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread thread, Throwable throwable) {
				passedOn.add(throwable);
			}
		});
		RuntimeException adFailure = new RuntimeException("ad");
		// The thread's name marks it as an ad worker, so the failure is logged at WARN under ADMOB
		// and is not passed on.
		handler.uncaughtException(new Thread("AdWorker #1"), adFailure);
		assertTrue(passedOn.isEmpty());
		List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("ADMOB");
		assertEquals(Log.WARN, logged.get(logged.size() - 1).type);
		assertSame(adFailure, logged.get(logged.size() - 1).throwable);

		RuntimeException appFailure = new RuntimeException("app");
		// A thread named "main" goes to the previous handler, exactly once, with the same
		// throwable.
		handler.uncaughtException(new Thread("main"), appFailure);
		assertEquals(1, passedOn.size());
		assertSame(appFailure, passedOn.get(0));
	}
}
