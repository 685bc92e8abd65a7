/*
 * Fires scheduled alarms through the shadow AlarmManager and checks what each receiver does. The
 * cache-clear alarm frees the installed apps' caches, logs the freed size and opens
 * CleanListActivity, but only while auto clean is on. The memory-check alarm kills background
 * processes. The FreeingPackageManager shadow in Config is what lets caches drop to zero.
 * fireAndWait is used when the clean runs on its own thread: it idles the looper until an activity
 * start appears or five seconds pass.
 */
package com.torterel.clearmaster.clean;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageStats;
import android.os.Looper;

import com.nordetix.apps.loader.AppsLoadTask;
import com.nordetix.apps.model.AppInfo;
import com.torterel.clearmaster.activity.CleanListActivity;
import com.torterel.clearmaster.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestDevice.FreeingPackageManager.class)
public class AlarmReceiverTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

	/** Fires the one scheduled alarm and runs the main looper until the clean's thread starts an activity. */
	private Intent fireAndWait() throws Exception {
		// Only the first alarm is fired; each test schedules a single one.
		alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
		Intent started = null;
		for (long end = System.currentTimeMillis() + 5000; started == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
			shadowOf(Looper.getMainLooper()).idle();
			started = shadowOf(app).getNextStartedActivity();
		}
		return started;
	}

	@Test
	public void cacheClearAlarmCleansOnlyWithAutoCleanOn() throws Exception {
		AppsLoadTask.rememberCompanyPackages(Collections.<AppInfo>emptyList());
		// maps holds 3 MiB of cache and notes 20000 bytes.
		PackageStats maps = TestDevice.install("com.example.maps", "Maps", 3145728L);
		TestDevice.install("com.example.notes", "Notes", 20000L);
		SettingActivity.scheduleAlarm(app, AlarmManager.INTERVAL_DAY);

		// With auto clean off the alarm has no visible effect: no activity starts, the cache stays
		// full and the log stays empty.
		alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals(3145728L, maps.cacheSize);
		assertEquals("", app.getSharedPreferences("clear_master_log", Context.MODE_PRIVATE).getString("clear_log", ""));

		app.getSharedPreferences("nordetix_clear_master", Context.MODE_PRIVATE).edit().putBoolean("auto_clean", true).commit();
		Intent result = fireAndWait();
		assertEquals(CleanListActivity.class.getName(), result.getComponent().getClassName());
		// The reported size equals the maps cache alone; the notes cache is not counted in it.
		assertEquals(3145728L, result.getLongExtra("widgetCacheCleanSize", -1L));
		assertEquals(0L, maps.cacheSize);
		// One entry in the form digits_bytes followed by a semicolon, so one clean wrote exactly
		// one entry.
		assertTrue(app.getSharedPreferences("clear_master_log", Context.MODE_PRIVATE).getString("clear_log", "").matches("\\d+_3145728;"));

		// Nothing left to clean: the result shows 0 and nothing is logged.
		assertEquals(0L, fireAndWait().getLongExtra("widgetCacheCleanSize", -1L));
		// The second, empty clean leaves the log as it was.
		assertTrue(app.getSharedPreferences("clear_master_log", Context.MODE_PRIVATE).getString("clear_log", "").matches("\\d+_3145728;"));
	}

	@Test
	public void memoryCheckAlarmKillsBackgroundProcesses() throws Exception {
		AlarmScheduler.scheduleMemoryCheck(app);
		TestDevice.seedProcess("com.example.game");
		// The memory check kills the seeded process and needs no auto-clean setting.
		alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("com.example.game", shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());
	}
}
