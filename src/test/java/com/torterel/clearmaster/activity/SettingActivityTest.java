/*
 * Drives the settings screen by clicking rows and checks three effects together: the stored
 * preference, the checkbox or summary shown, and the result in the system shadows. Those results
 * are the RAM notification service being started or stopped and the auto-clean alarm being set,
 * replaced or cancelled. onlyCleanAlarm is the shared check that exactly one cache-clear alarm
 * exists and that its first run is on a future whole hour. The order of clicks matters: the
 * interval row can be clicked only after auto clean is on. A second activity is built to show that
 * the stored values are read back when the screen opens.
 */
package com.torterel.clearmaster.activity;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torterel.clearmaster.R;
import com.torterel.clearmaster.service.RamScanService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	/**
	 * Asserting a size of one also proves that choosing a new interval replaces the old alarm
	 * rather than adding a second one.
	 */
	private static ShadowAlarmManager.ScheduledAlarm onlyCleanAlarm(ShadowAlarmManager alarms) {
		List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
		assertEquals(1, scheduled.size());
		assertEquals("com.androidlord.cacheclear.action.CACHECLEAR", shadowOf(scheduled.get(0).operation).getSavedIntent().getAction());
		// The first run is on the next whole hour.
		assertEquals(0, scheduled.get(0).triggerAtTime % AlarmManager.INTERVAL_HOUR);
		// A whole-hour time alone could lie in the past; this bound keeps the first run ahead of
		// now.
		assertTrue(scheduled.get(0).triggerAtTime > System.currentTimeMillis());
		return scheduled.get(0);
	}

	@Test
	public void rowsStoreTheirSettingsStartServiceAndScheduleAutoClean() {
		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals(activity.getString(R.string.drawer_list_settings), ((Toolbar) activity.findViewById(R.id.home_toolbar)).getTitle().toString());
		SharedPreferences prefs = activity.getSharedPreferences("nordetix_clear_master", Context.MODE_PRIVATE);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));

		// The first click turns the notification on and starts RamScanService; the second click
		// turns it off and stops the service.
		activity.findViewById(R.id.notification_row).performClick();
		assertTrue(prefs.getBoolean("show_notification", false));
		assertTrue(((CheckBox) activity.findViewById(R.id.notification_check)).isChecked());
		assertEquals(RamScanService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
		activity.findViewById(R.id.notification_row).performClick();
		// The default in this read is true, so it passes only if false was actually written.
		assertFalse(prefs.getBoolean("show_notification", true));
		assertEquals(RamScanService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());

		activity.findViewById(R.id.music_layout).performClick();
		assertTrue(prefs.getBoolean("music", false));
		assertTrue(((CheckBox) activity.findViewById(R.id.music_check)).isChecked());
		assertEquals(activity.getString(R.string.title_cleaning), ((TextView) activity.findViewById(R.id.music_summary)).getText().toString());

		// Auto clean on: the interval row opens and the default frequency (code 7) repeats every two hours.
		assertFalse(activity.findViewById(R.id.interval_row).isClickable());
		// Turning auto clean on schedules the alarm with the stored or default frequency.
		activity.findViewById(R.id.auto_clean_layout).performClick();
		assertTrue(prefs.getBoolean("auto_clean", false));
		assertTrue(activity.findViewById(R.id.interval_row).isClickable());
		assertEquals(2 * AlarmManager.INTERVAL_HOUR, onlyCleanAlarm(alarms).interval);

		activity.findViewById(R.id.interval_row).performClick();
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		// The choice dialog lists exactly one item per entry in intervalNames.
		assertEquals(activity.intervalNames.length, dialog.getItems().length);
		// Item 2 stores the code "2" as a string and reschedules the alarm to repeat daily.
		dialog.clickOnItem(2);
		assertEquals("2", prefs.getString("clean_frequency", null));
		assertEquals(activity.intervalNames[2], activity.intervalValue.getText().toString());
		assertEquals(AlarmManager.INTERVAL_DAY, onlyCleanAlarm(alarms).interval);

		// Reopened, the screen shows what is stored.
		SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// The new screen takes its labels and checks from the stored preferences, not from the
		// first activity.
		assertEquals(activity.intervalNames[2], again.intervalValue.getText().toString());
		assertTrue(((CheckBox) again.findViewById(R.id.auto_clean_check)).isChecked());
		assertTrue(((CheckBox) again.findViewById(R.id.music_check)).isChecked());
		// The notification was switched off earlier in this test, so its box comes back unchecked.
		assertFalse(((CheckBox) again.findViewById(R.id.notification_check)).isChecked());

		// "Never" (code 0) cancels the alarm.
		again.findViewById(R.id.interval_row).performClick();
		// Choosing item 0 stores "0" and removes the alarm rather than scheduling one.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("0", prefs.getString("clean_frequency", null));
		assertTrue(alarms.getScheduledAlarms().isEmpty());

		// Auto clean off cancels the alarm.
		again.findViewById(R.id.interval_row).performClick();
		// Item 2 is chosen again first so that an alarm exists for switching auto clean off to
		// remove.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		onlyCleanAlarm(alarms);
		again.findViewById(R.id.auto_clean_layout).performClick();
		assertFalse(prefs.getBoolean("auto_clean", true));
		assertFalse(again.findViewById(R.id.interval_row).isClickable());
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}
}
