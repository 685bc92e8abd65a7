/*
 * Starts RamScanService and inflates its ongoing notification's RemoteViews into a FrameLayout, so
 * the RAM text and progress can be checked like ordinary views. The test then changes the shadowed
 * free memory and advances the looper by REFRESH_INTERVAL to see the figures follow. Next it
 * clicks the clear button and feeds the intent that click starts back into the service to kill a
 * seeded process. Destroying the service and idling once more must leave no notification.
 */
package com.torterel.clearmaster.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torterel.clearmaster.R;
import com.torterel.clearmaster.clean.TestDevice;
import com.torterel.clearmaster.clean.CleanUtils;
import com.torterel.clearmaster.clean.ProcessKiller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RamScanServiceTest {

	@Test
	public void ongoingRamNotificationWhoseClearButtonKillsBackgroundProcesses() {
		Context context = RuntimeEnvironment.getApplication();
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		long total = ProcessKiller.totalMemory();
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// A quarter free, so used is total - total / 4 and the bar reads 75.
		memory.availMem = total / 4 * 1024;
		shadowOf(activityManager).setMemoryInfo(memory);
		NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		ServiceController<RamScanService> controller = Robolectric.buildService(RamScanService.class).create().startCommand(0, 1);
		assertEquals(1, shadowOf(notifications).size());
		Notification notification = shadowOf(notifications).getAllNotifications().get(0);
		assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
		// Applying the content view inflates it, so views can be found by id as on a screen.
		View view = notification.contentView.apply(context, new FrameLayout(context));
		assertNotNull(view.findViewById(R.id.notification_icon));
		assertTrue(((TextView) view.findViewById(R.id.notification_tv_ram)).getText().toString()
				.endsWith(": " + CleanUtils.formatSize((total - total / 4) * 1024) + "/" + CleanUtils.formatSize(total * 1024)));
		assertEquals(75, ((ProgressBar) view.findViewById(R.id.notification_pb_ram)).getProgress());

		// The figures follow the free memory while the service runs.
		memory.availMem = total / 2 * 1024;
		shadowOf(activityManager).setMemoryInfo(memory);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RamScanService.REFRESH_INTERVAL));
		View refreshed = shadowOf(notifications).getAllNotifications().get(0).contentView.apply(context, new FrameLayout(context));
		assertEquals(50, ((ProgressBar) refreshed.findViewById(R.id.notification_pb_ram)).getProgress());

		TestDevice.seedProcess("com.example.game");
		// The button's pending intent is recorded as a started service rather than delivered, so
		// the test hands it to the controller itself.
		view.findViewById(R.id.notification_btn_clear).performClick();
		Intent clear = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(RamScanService.class.getName(), clear.getComponent().getClassName());
		assertEquals(RamScanService.ACTION_CLEAR, clear.getAction());
		// A new start id runs the clear action in the same service instance.
		controller.withIntent(clear).startCommand(0, 2);
		assertEquals("com.example.game", shadowOf(activityManager).getBackgroundPackage());
		// Clearing keeps the single ongoing notification in place.
		assertEquals(1, shadowOf(notifications).size());

		controller.destroy();
		// The looper is idled past a refresh interval after destroy, so a refresh still queued
		// would have run; a count of zero shows none reposted the notification.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RamScanService.REFRESH_INTERVAL));
		assertEquals(0, shadowOf(notifications).size());
	}
}
