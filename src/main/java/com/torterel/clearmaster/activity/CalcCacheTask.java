/*
 * Scans the installed applications off the main thread and asks CleanUtils for each package's
 * cache size. Apps with a positive size are collected into the activity's cacheItems, and
 * totalSize keeps a running sum. onPostExecute then runs on the main thread: it hands the list to
 * the adapter and switches the screen between the no-cache text and the animated total. Both
 * activity fields are written in the background and read back only after the scan ends.
 */
package com.torterel.clearmaster.activity;

import android.content.pm.ApplicationInfo;
import android.os.AsyncTask;
import android.view.View;

import com.nordetix.moreapp.util.RCAppUtils;
import com.torterel.clearmaster.R;
import com.torterel.clearmaster.clean.CleanUtils;

import java.util.List;

/**
 * 计算缓存的异步任务
 * 
 */
final class CalcCacheTask extends AsyncTask {
	/**
	 * 外部类，就是CacheListActivity这个Activity。
	 */
	final CacheListActivity activity;

	CalcCacheTask(CacheListActivity activity) {
		this.activity = activity;
	}

	protected final Object doInBackground(Object... paramVarArgs) {
		// Reset before summing, so each run's total starts from zero.
		this.activity.totalSize = 0L;
		List<ApplicationInfo> appInfoList = activity.getPackageManager().getInstalledApplications(0);
		int count = appInfoList.size();
		for (int i = 0; i < count; i++) {
			ApplicationInfo appInfo = appInfoList.get(i);
			// Packages returned by RCAppUtils.getAllCompanyApplicationPackages are skipped, so
			// they never appear in the list or the total.
			if (RCAppUtils.getAllCompanyApplicationPackages().contains(appInfo.packageName)) {
				continue;
			}
			long appCacheSize = CleanUtils.getPackageCacheSize(appInfo.packageName, activity.getPackageManager());
			// Apps with a zero size are left out. For example, sizes 0, 4096 and 1024 give two
			// rows and a total of 5120.
			if (appCacheSize > 0L) {
				this.activity.totalSize += appCacheSize;
				AppCacheInfo appCacheInfo = new AppCacheInfo(this.activity);
				appCacheInfo.label = appInfo.loadLabel(this.activity.getPackageManager()).toString();
				appCacheInfo.size = appCacheSize;
				appCacheInfo.packageName = appInfo.packageName;
				this.activity.cacheItems.add(appCacheInfo);
			}
		}
		return this.activity.cacheItems;
	}

	protected final void onPostExecute(Object result) {
		List<AppCacheInfo> cacheList = (List) result;
		// An empty result adds nothing, and the notify below still refreshes the list.
		if (cacheList.size() > 0) {
			this.activity.adapter.addEntries(cacheList);
		}
		this.activity.adapter.notifyDataSetChanged();
		// A zero total shows the no-cache text. Otherwise the counter animates up to the total in
		// place of the summary. The progress bar is hidden in both cases.
		if (this.activity.totalSize == 0L) {
			this.activity.summaryText.setVisibility(View.VISIBLE);
			this.activity.summaryText.setText(this.activity.getResources().getString(R.string.no_cache));
		} else {
			this.activity.summaryText.setVisibility(View.GONE);
			this.activity.emptyLayout.setVisibility(View.VISIBLE);
			this.activity.animateCounter(this.activity.totalSize);
		}
		this.activity.progressBar.setVisibility(View.GONE);
		super.onPostExecute(cacheList);
	}

	protected final void onPreExecute() {
		super.onPreExecute();
	}
}
