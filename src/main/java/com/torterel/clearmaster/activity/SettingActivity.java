/*
 * Settings screen with notification, auto clean, cleaning interval and music options. Each setting
 * lives in the shared preferences file that CleanSettings reads. onCreate draws the screen from
 * those values, and onClick flips a value and then its checkbox and related rows. Toggling auto
 * clean reruns refreshAlarm, which schedules a repeating broadcast through scheduleAlarm or
 * cancels it. The notification toggle also starts or stops RamScanService.
 */
package com.torterel.clearmaster.activity;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torterel.clearmaster.R;
import com.torterel.clearmaster.clean.CleanSettings;
import com.torterel.clearmaster.service.RamScanService;

/**
 * 设置界面
 * 
 */
public class SettingActivity extends BaseActivity implements OnClickListener {
	private TextView autoCleanSummary;
	private TextView musicSummary;
	private RelativeLayout notificationRow;
	private CheckBox notificationCheck;
	private CheckBox autoCleanCheck;
	private RelativeLayout autoCleanRow;
	private RelativeLayout musicRow;
	private CheckBox musicCheck;
	private RelativeLayout intervalRow;
	/**
	 * Maps each numeric code from the value array to its display name from the name array. Built
	 * in onCreate.
	 */
	private SparseArray<String> intervalMap;
	private String[] intervalValues;
	TextView intervalValue;
	private TextView intervalLabel;
	/**
	 * Display names for the frequency dialog, in the same order as intervalValues.
	 */
	String[] intervalNames;

	/**
	 * 更新定时任务的设置
	 */
	final void refreshAlarm() {
		// Codes 1 to 10 schedule an alarm. Code 0 ("Never") cancels it, as auto clean off does. Any
		// other code schedules nothing and leaves an existing alarm in place. The codes are not in
		// interval order: 6 to 10 are hourly intervals.
		if (CleanSettings.isAutoClean(getApplicationContext())
				&& CleanSettings.getCleanFrequency(getApplicationContext()) != 0) {
			// Each case derives its period from AlarmManager constants. For example, code 4 is 3 ×
			// INTERVAL_DAY = 259,200,000 ms.
			switch (CleanSettings.getCleanFrequency(getApplicationContext())) {
			case 1:
				scheduleAlarm(this, AlarmManager.INTERVAL_HALF_DAY);// 每十二小时
				break;
			case 2:
				scheduleAlarm(this, AlarmManager.INTERVAL_DAY);// 每天
				break;
			case 3:
				scheduleAlarm(this, (2 * AlarmManager.INTERVAL_DAY));// 每两天
				break;
			case 4:
				scheduleAlarm(this, (3 * AlarmManager.INTERVAL_DAY));// 每三天
				break;
			case 5:
				scheduleAlarm(this, (AlarmManager.INTERVAL_DAY * 7));// 每周
				break;
			case 6:
				scheduleAlarm(this, (AlarmManager.INTERVAL_HOUR));// 每一个小时
				break;
			case 7:
				scheduleAlarm(this, (2 * AlarmManager.INTERVAL_HOUR));// 每两个小时
				break;
			case 8:
				scheduleAlarm(this, (3 * AlarmManager.INTERVAL_HOUR));// 每三个小时
				break;
			case 9:
				scheduleAlarm(this, (4 * AlarmManager.INTERVAL_HOUR));// 每四个小时
				break;
			case 10:
				scheduleAlarm(this, (8 * AlarmManager.INTERVAL_HOUR));// 每八个小时
				break;
			}
		} else {
			// Matches the alarm by building an intent with the same action and request code 0 that
			// scheduleAlarm uses.
			AlarmManager alarms = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			Intent intent = new Intent();
			intent.setAction("com.androidlord.cacheclear.action.CACHECLEAR");
			alarms.cancel(PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT));
		}
	}


	/**
	 * 设置定时任务
	 * 
	 * @param context
	 * @param val
	 */
	public static void scheduleAlarm(Context context, long val) {
		// Sets a wall-clock wakeup alarm that repeats every val milliseconds. Setting it again for
		// a matching pending intent replaces the earlier alarm, so each call changes the period
		// instead of adding a second alarm.
		AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.setAction("com.androidlord.cacheclear.action.CACHECLEAR");
		// The first trigger is one hour minus the time elapsed since the last whole hour of epoch
		// time. For example, 25 minutes past gives a first alarm 35 minutes from now, then one
		// every val.
		PendingIntent pIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		// 首次触发对齐到下一个整点
		alarms.setRepeating(AlarmManager.RTC_WAKEUP, (AlarmManager.INTERVAL_HOUR - (System.currentTimeMillis() % AlarmManager.INTERVAL_HOUR) + System.currentTimeMillis()), val, pIntent);
	}

	/**
	 * Each toggle row flips the stored preference and then flips its checkbox. The checkbox is not
	 * clickable, so it changes only here and must mirror the preference. The keys and the prefs
	 * file name must match what CleanSettings reads.
	 */
	public void onClick(View v) {
		int id = v.getId();
		boolean isShow = false;
		boolean isChecked = false;
		switch (id) {
		case R.id.notification_row:
			isShow = !CleanSettings.isShowNotification(this);
			getSharedPreferences("nordetix_clear_master", MODE_PRIVATE).edit().putBoolean("show_notification", isShow).commit();
			notificationCheck.setChecked(notificationCheck.isChecked() ? false : true);
			// The service follows the checkbox's new state, so turning notifications on starts
			// RamScanService at once.
			if (notificationCheck.isChecked()) {
				startService(new Intent(this, RamScanService.class));
			} else {
				stopService(new Intent(this, RamScanService.class));
			}
			break;
		case R.id.auto_clean_layout:
			isShow = !CleanSettings.isAutoClean(this);
			getSharedPreferences("nordetix_clear_master", MODE_PRIVATE).edit().putBoolean("auto_clean", isShow).commit();
			autoCleanCheck.setChecked(autoCleanCheck.isChecked() ? false : true);
			// With auto clean on, the interval row accepts taps and its texts take the normal
			// color. With it off, they turn gray and the row ignores taps.
			if (autoCleanCheck.isChecked()) {
				intervalValue.setTextColor(getResources().getColor(R.color.tb_70));
				intervalLabel.setTextColor(getResources().getColor(R.color.tb_70));
				intervalRow.setClickable(true);
				autoCleanSummary.setText(R.string.title_cleaning);
			} else {
				intervalValue.setTextColor(Color.GRAY);
				intervalLabel.setTextColor(Color.GRAY);
				intervalRow.setClickable(false);
				autoCleanSummary.setText(R.string.title_cleaned);
			}
			// This must run after the commit above, because refreshAlarm rereads
			// isAutoClean. Calling it earlier would schedule from the old value.
			refreshAlarm();
			break;
		case R.id.interval_row:
			// Shows intervalNames as a list. FrequencyDialogListener, which is given this
			// activity, handles the chosen item.
			new AlertDialog.Builder(this).setItems(intervalNames, new FrequencyDialogListener(this))
					.setTitle(R.string.dialog_auto_clean_frequency_title).create().show();
			break;
		case R.id.music_layout:
			// Music has no service or alarm, so only the preference, its checkbox and the summary
			// change.
			isChecked = !CleanSettings.isMusicEnabled(this);
			getSharedPreferences("nordetix_clear_master", MODE_PRIVATE).edit().putBoolean("music", isChecked).commit();
			musicCheck.setChecked(musicCheck.isChecked() ? false : true);
			if (musicCheck.isChecked()) {
				musicSummary.setText(R.string.title_cleaning);
			} else {
				musicSummary.setText(R.string.title_cleaned);
			}
			break;

		default:
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		final Toolbar mToolbar = (Toolbar) findViewById(R.id.home_toolbar);
		setSupportActionBar(mToolbar);
		mToolbar.setNavigationIcon(R.drawable.toolbar_back);
		mToolbar.setTitle(R.string.drawer_list_settings);

		notificationRow = (RelativeLayout) findViewById(R.id.notification_row);
		notificationCheck = (CheckBox) findViewById(R.id.notification_check);
		// The box is made unclickable so taps reach the row listener, which keeps the box in step
		// with the stored preference.
		notificationCheck.setClickable(false);
		notificationRow.setOnClickListener(this);

		autoCleanRow = (RelativeLayout) findViewById(R.id.auto_clean_layout);
		autoCleanSummary = (TextView) findViewById(R.id.auto_clean_summary);
		autoCleanCheck = (CheckBox) findViewById(R.id.auto_clean_check);
		autoCleanCheck.setClickable(false);
		autoCleanRow.setOnClickListener(this);

		//音乐清理
		musicRow = (RelativeLayout) findViewById(R.id.music_layout);
		musicSummary = (TextView)findViewById(R.id.music_summary);
		musicCheck = (CheckBox)findViewById(R.id.music_check);
		musicCheck.setClickable(false);
		musicRow.setOnClickListener(this);

		intervalRow = (RelativeLayout) findViewById(R.id.interval_row);
		intervalValue = (TextView) findViewById(R.id.interval_value);
		intervalLabel = (TextView) findViewById(R.id.interval_label);

		intervalRow.setOnClickListener(this);
		// The initial state comes from CleanSettings. Only the true cases change views here, so
		// the false state is whatever the layout defines.
		if (CleanSettings.isShowNotification(this))
			notificationCheck.setChecked(true);
		if (CleanSettings.isAutoClean(this)) {
			autoCleanCheck.setChecked(true);
			autoCleanSummary.setText(R.string.title_cleaning);
			intervalRow.setClickable(true);
		} else {
			// With auto clean off, the interval row is disabled and grayed, matching what onClick
			// does when it is switched off.
			intervalRow.setClickable(false);
			intervalValue.setTextColor(Color.GRAY);
			intervalLabel.setTextColor(Color.GRAY);
		}
		if(CleanSettings.isMusicEnabled(this)) {
			musicCheck.setChecked(true);
			musicSummary.setText(R.string.title_cleaning);
		}
		intervalNames = getResources().getStringArray(R.array.array_auto_clean_frequency_name);
		intervalValues = getResources().getStringArray(R.array.array_auto_clean_frequency_value);
		intervalMap = new SparseArray();
		// intervalValues must be at least as long as intervalNames and each entry must parse as an
		// int, or this loop throws.
		for (int i = 0; i < intervalNames.length; i++) {
			intervalMap.put(Integer.parseInt(intervalValues[i]), intervalNames[i]);
		}
		// The label is looked up with the stored frequency plus one as the key. For example, a
		// stored 2 shows the name whose value entry is 3. A key missing from the map gives null,
		// and the view then shows no text.
		intervalValue.setText(intervalMap.get(CleanSettings.getCleanFrequency(this) + 1));
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The toolbar's back arrow arrives as android.R.id.home and closes the screen.
		case android.R.id.home:
			finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	public void onPause() {
		super.onPause();
	}

	protected void onResume() {
		super.onResume();
	}

}
