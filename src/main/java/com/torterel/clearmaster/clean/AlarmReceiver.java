package com.torterel.clearmaster.clean;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.nordetix.moreapp.util.RCAppUtils;
import com.torterel.clearmaster.activity.CacheListActivity;
import com.torterel.clearmaster.activity.CleanListActivity;

import java.util.List;

/**
 * Receives the auto-clean alarm (SettingActivity.scheduleAlarm) and the memory-check alarm
 * (AlarmScheduler).
 */
public class AlarmReceiver extends BroadcastReceiver {
	public static final String ACTION_CACHECLEAR = "com.androidlord.cacheclear.action.CACHECLEAR";
	public static final String ACTION_MEMORYCHECK = "com.androidlord.cacheclear.action.MEMORYCHECK";

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (ACTION_CACHECLEAR.equals(action)) {
			if (CleanSettings.isAutoClean(context)) {
				// getPackageCacheSize blocks until the system reports, so the clean runs on its own
				// thread.
				new AutoCleanThread(context.getApplicationContext()).start();
			}
		} else if (ACTION_MEMORYCHECK.equals(action)) {
			ProcessKiller.cleanBackgroundProcesses(context);
		}
	}

	/**
	 * Sums and frees the apps' caches as CacheListActivity does, logs the size and shows it in
	 * CleanListActivity.
	 */
	static final class AutoCleanThread extends Thread {
		private final Context context;

		AutoCleanThread(Context context) {
			this.context = context;
		}

		@Override
		public void run() {
			PackageManager packageManager = context.getPackageManager();
			List<ApplicationInfo> appInfoList = packageManager.getInstalledApplications(0);
			long totalSize = 0L;
			for (int i = 0; i < appInfoList.size(); i++) {
				String packageName = appInfoList.get(i).packageName;
				// Packages in this list are skipped, as in CalcCacheTask.
				if (RCAppUtils.getAllCompanyApplicationPackages().contains(packageName)) {
					continue;
				}
				totalSize += CleanUtils.getPackageCacheSize(packageName, packageManager);
			}
			CleanUtils.freeStorage(packageManager);
			// Only a size above 0 is logged, as in CacheListActivity.cleanall.
			if (totalSize > 0) {
				CacheListActivity.appendCleanLog(context, totalSize);
			}

			Intent intent = new Intent(context, CleanListActivity.class);
			intent.putExtra("widgetCacheCleanSize", totalSize);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
}
