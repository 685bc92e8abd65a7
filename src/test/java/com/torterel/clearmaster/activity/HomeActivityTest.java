/*
 * Robolectric tests for the home screen. Each test feeds a chosen free-memory figure to the
 * shadowed ActivityManager, builds HomeActivity and advances the main looper. It then checks the
 * memory text and progress, the drawer, banner and ad chain, the memory-check alarm, the one-key
 * clean, the exit dialog on Back, and the screens the buttons open. setFreeMemory is called before
 * the activity is built, so the first figures shown come from it. The clean test also uses
 * TestDevice to seed a process to kill, because the host has no Android app processes.
 */
package com.torterel.clearmaster.activity;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.nordetix.ad.AdChain;
import com.nordetix.ad.widget.ExitAdDialog;
import com.nordetix.ad.widget.SmartNativeBannerLayout;
import com.nordetix.apps.db.AppDao;
import com.nordetix.apps.db.AppSelector;
import com.nordetix.apps.model.AppInfo;
import com.torterel.clearmaster.R;
import com.torterel.clearmaster.clean.TestDevice;
import com.torterel.clearmaster.clean.CleanUtils;
import com.torterel.clearmaster.clean.ProcessKiller;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;

import standin.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/**
	 * Application context, taken again in setUp for each test; system services and preferences are
	 * reached through it.
	 */
	private Context context;

	@Before
	public void setUp() throws Exception {
		StandIn.start();
		context = RuntimeEnvironment.getApplication();
	}

	/** Sets the free memory to quarters/4 of ProcessKiller.totalMemory() (KiB) and returns that total. */
	private long setFreeMemory(int quarters) {
		long total = ProcessKiller.totalMemory();
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		// total is in KiB and availMem in bytes. The division by 4 comes first and truncates, so
		// assertions must repeat total / 4 in the same way. For example, total 2,000,001 with
		// quarters 1 gives 500,000 KiB, which is 512,000,000 bytes.
		info.availMem = total / 4 * quarters * 1024;
		// Later memory queries on this ActivityManager read this object, so calling setFreeMemory
		// again mid-test changes what the next refresh sees.
		shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
		return total;
	}

	/**
	 * Moves the paused main looper's clock forward so tasks posted or delayed up to that time run,
	 * without the test thread sleeping.
	 */
	private static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Looks the content fragment up by its tag; a missing fragment gives null and the caller fails
	 * on its first field access.
	 */
	private static HomeFragment fragment(HomeActivity home) {
		return (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("content");
	}

	@Test
	public void homeShowsMemoryDrawerBannerChainAndSchedulesMemoryCheck() {
		// One quarter free, so used is total - total / 4 and the progress reads 75.
		long total = setFreeMemory(1);
		long before = System.currentTimeMillis();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// One second of looper time lets tasks the home screen posts during setup run before its
		// views are read.
		idleFor(1000);

		// Used and total are passed to formatSize as bytes, so both KiB figures are multiplied by
		// 1024.
		assertEquals(home.getString(2131427419) + ": " + CleanUtils.formatSize((total - total / 4) * 1024) + "/"
				+ CleanUtils.formatSize(total * 1024), ((TextView) home.findViewById(R.id.size_text)).getText().toString());
		assertEquals(75, fragment(home).progressView.getProgress());
		assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.left_menu) instanceof LeftMenuFragment);
		assertTrue(home.findViewById(R.id.smart_native_banner) instanceof SmartNativeBannerLayout);
		// adManager is private and is read by reflection, so renaming that field breaks this line.
		assertTrue(ReflectionHelpers.getField(home, "adManager") instanceof AdChain);

		// HomeFragment moves the one-shot memory check 48 hours ahead.
		ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
		// The loop keeps the last alarm whose saved intent has the memory-check action; other
		// alarms are ignored.
		ShadowAlarmManager.ScheduledAlarm check = null;
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			if ("com.androidlord.cacheclear.action.MEMORYCHECK".equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
				check = alarm;
			}
		}
		assertNotNull(check);
		// 172800000 ms is 48 hours. The lower bound uses the time before the build and the upper
		// bound the time now, which allows for the clock moving during setup.
		assertTrue(check.triggerAtTime >= before + 172800000L && check.triggerAtTime <= System.currentTimeMillis() + 172800000L);
	}

	@Test
	public void oneKeyCleanKillsBackgroundProcessesThenRefreshesAndReenablesButton() throws Exception {
		long total = setFreeMemory(1);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		idleFor(1000);
		HomeFragment fragment = fragment(home);
		// A process with a ":" name is killed through its package name.
		TestDevice.seedProcess("com.example.radio:player");
		// Free memory rises to half after the first refresh, so the figures shown after the clean
		// should read 50 percent used.
		setFreeMemory(2);

		fragment.cleanButton.performClick();
		// The button is disabled as soon as it is clicked, before any kill work is done.
		assertFalse(fragment.cleanButton.isClickable());
		// The sweep polls the worker's flag on each frame: frames run once the kill pass is over.
		for (long end = System.currentTimeMillis() + 5000; !fragment.cleanFinished && System.currentTimeMillis() < end; Thread.sleep(20)) {
		}
		// The shadow records the last package passed to killBackgroundProcesses, so this shows the
		// package part of the seeded name reached it.
		assertEquals("com.example.radio",
				shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());
		// Three more seconds of looper time let the remaining frames and the memory refresh run
		// before the figures are read.
		idleFor(3000);

		// With half free, used is total - total / 4 * 2, which makes 50.
		assertEquals(50, fragment.progressView.getProgress());
		assertTrue(((TextView) home.findViewById(R.id.size_text)).getText().toString()
				.endsWith(": " + CleanUtils.formatSize((total - total / 4 * 2) * 1024) + "/" + CleanUtils.formatSize(total * 1024)));
		assertTrue(fragment.cleanButton.isClickable());
	}

	@Test
	public void backShowsExitDialogOnlyWhenItHoldsAnApp() {
		// An empty store (and no load due): nothing bound, Back takes its normal way.
		context.getSharedPreferences("more_apps", Context.MODE_PRIVATE).edit()
				.putLong("android_app_last_request_time", System.currentTimeMillis()).commit();
		// Dropping the store singleton and the selector cache makes the new activity read the
		// store afresh instead of data left by an earlier test.
		ReflectionHelpers.setStaticField(AppDao.class, "instance", null);
		AppSelector.clearCache();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.onBackPressed();
		// Every shown dialog is checked, not only the latest, so that no exit dialog appeared at
		// any point.
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			assertFalse(shown instanceof ExitAdDialog);
		}

		// One stored app is enough for the exit dialog to have something to bind.
		AppDao.getInstance(context).replaceAll(Collections.singletonList(new AppInfo(21, "Sample Maps",
				"com.example.exitapp", "http://adcontrol.example/images/notes.png", null, "Maps", 4, "Free", 3, "Travel", 1001, null)));
		AppSelector.clearCache();
		// A new activity is built after the store changes and the cache is cleared, so it makes
		// its choice from the new data.
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ExitAdDialog);
		assertTrue(dialog.isShowing());
		// The dialog takes over Back, so the activity is not finishing.
		assertFalse(home.isFinishing());
	}

	@Test
	public void homeButtonsAndDrawerRowsOpenTheirScreens() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.button_cache_clean).performClick();
		// getNextStartedActivity removes the intent it returns, so each click is checked against
		// its own intent.
		assertEquals(CacheListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.button_history_clean).performClick();
		assertEquals(HistoryCleanActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		home.findViewById(R.id.settings).performClick();
		assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.clear_rate).performClick();
		Intent rate = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.androidlord.cacheclear", rate.getDataString());
		home.findViewById(R.id.feedback).performClick();
		Intent mail = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:support@contact.example", mail.getDataString());
		assertEquals(home.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));

		// On a device with no app store and no mail app, both rows open nothing and the app goes on.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// With checkActivities(true), Robolectric throws when no activity resolves an intent.
		// These clicks pass only if both rows handle that case.
		home.findViewById(R.id.clear_rate).performClick();
		home.findViewById(R.id.feedback).performClick();
		assertFalse(home.isFinishing());
	}
}
