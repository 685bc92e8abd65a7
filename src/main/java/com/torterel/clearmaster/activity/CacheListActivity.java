/*
 * Screen that lists per-app cache found by a background CalcCacheTask and frees it in one step.
 * onCreate starts the scan on the thread pool; cleanall, allowed only after the scan finishes,
 * sums the listed sizes, calls CleanUtils.freeStorage, empties the list and shows the total. Each
 * non-empty clean is prepended to a log in the clear_master_log preferences, which
 * CleanLogActivity reads; refresh starts a new scan.
 */
package com.torterel.clearmaster.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.format.Formatter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torterel.clearmaster.R;
import com.torterel.clearmaster.clean.CleanUtils;
import com.torterel.clearmaster.view.textcounter.CounterView;
import com.torterel.clearmaster.view.textcounter.formatters.DecimalFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CacheListActivity extends BaseActivity implements View.OnClickListener {

	CacheAdapter adapter;
	List<AppCacheInfo> cacheItems;
	private CalcCacheTask scanTask;
	private View cleanButton;
	ProgressBar progressBar;
	private ListView listView;
	private CounterView counterView;
	private TextView unitText;
	RelativeLayout emptyLayout;
	private String cleaningTitle;
	private String emptyTitle;
	private String cleanedTitle;
	private String cleanedFormat;
	private long lastCleanTime = 0;
	private boolean needRefresh = true;
	long totalSize = 0;
	TextView summaryText;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cache_clean_all_button:
			cleanall();
			break;
		}
	}

	/**
	 * Stores entries as "<millis>_<bytes>;" in one string, newest first.
	 */
	public static void appendCleanLog(Context context, long cleanSize) {
		SharedPreferences prefs = context.getSharedPreferences(
				"clear_master_log", Context.MODE_PRIVATE);
		String history = prefs.getString("clear_log", "");
		String[] splits = history.split(";");
		// Drop the oldest entry so the log holds at most twenty entries.
		if (splits.length > 19) {
			// The search starts two before the end to skip the trailing separator: for
			// "3_1;2_1;1_1;" lastIndexOf finds index 7, leaving "3_1;2_1;".
			history = history.substring(0,
					history.lastIndexOf(";", history.length() - 2) + 1);
		}
		// commit writes synchronously before returning.
		prefs.edit()
				.putString(
						"clear_log",
						new StringBuilder()
								.append(System.currentTimeMillis()).append("_")
								.append(cleanSize).append(";").append(history)
								.toString()).commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903066);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		toolbar.setNavigationIcon(R.drawable.toolbar_back);
		toolbar.setTitle(2131427420);
		cleaningTitle = getResources().getString(2131427459);
		emptyTitle = getResources().getString(2131427460);
		cleanedTitle = getResources().getString(2131427461);
		cleanedFormat = getResources().getString(2131427462);
		progressBar = (ProgressBar) findViewById(R.id.cache_progress_bar);
		listView = (ListView) findViewById(R.id.cache_list);
		counterView = (CounterView) findViewById(R.id.counter_view);
		unitText = (TextView) findViewById(R.id.counter_unit_text);
		emptyLayout = (RelativeLayout) findViewById(R.id.cache_empty_layout);

		cacheItems = new ArrayList();
		adapter = new CacheAdapter(this, this);

		listView.setAdapter(adapter);
		cleanButton = findViewById(R.id.cache_clean_all_button);
		cleanButton.setOnClickListener(this);
		listView.setOnItemClickListener(new CacheItemClickListener(this));
		cacheItems.clear();
		adapter.clearEntries();
		if (scanTask == null) {
			scanTask = new CalcCacheTask(this);
		}
		needRefresh = true;
		// The pool executor lets the scan run alongside other AsyncTasks instead of waiting in the
		// serial queue.
		scanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		summaryText = (TextView) findViewById(R.id.cache_clean_summary);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Passing true interrupts a scan still in progress.
		scanTask.cancel(true);
		scanTask = null;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		android.os.Process.killProcess(getTaskId());
	}

	public void cleanall() {
		// A running scan would leave the list partial, so cleaning waits until it has finished.
		if (cacheItems.size() > 0
				&& scanTask.getStatus() == AsyncTask.Status.FINISHED) {
			Iterator<AppCacheInfo> it = cacheItems.iterator();
			long totalSize = 0;
			while (it.hasNext()) {
				// The total comes from the scanned sizes; freeStorage below takes no per-app list,
				// so the reported figure is what the scan saw, not a measured amount.
				totalSize += it.next().size;
			}
			CleanUtils.freeStorage(getPackageManager());
			cacheItems.clear();
			adapter.clearEntries();
			// Hides the empty view so the summary text shows in its place.
			emptyLayout.setVisibility(View.GONE);
			summaryText.setText(String.format(cleanedFormat,
					Formatter.formatFileSize(this, totalSize)));
			summaryText.setVisibility(View.VISIBLE);
			// A zero total writes no log entry and leaves lastCleanTime unchanged.
			if (totalSize > 0) {
				appendCleanLog(this, totalSize);
				lastCleanTime = System.currentTimeMillis();
			}
		}

	}

	public void refresh(View v) {
		// An AsyncTask can run only once, so each rescan needs a new CalcCacheTask; calls while a
		// scan runs are ignored.
		if (scanTask.getStatus() == AsyncTask.Status.FINISHED) {
			cacheItems.clear();
			adapter.clearEntries();
			needRefresh = true;
			this.scanTask = new CalcCacheTask(this);
			scanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}

	}

	/**
	 * Counts up from 0 to the display value of size, with the unit (KB, MB or GB) that
	 * CleanUtils.scaleSize scales it to.
	 */
	public final void animateCounter(long size) {
		// 1073741824 is 2^30 and 1048576 is 2^20 bytes; anything under 1 MB is labelled KB.
		unitText.setText(size >= 1073741824L ? "GB" : size >= 1048576L ? "MB" : "KB");
		float f = CleanUtils.scaleSize(size);
		counterView.setAutoFormat(false);
		counterView.setFormatter(new DecimalFormatter());
		// Auto start is off so counting begins only at start(), after all settings are in place.
		counterView.setAutoStart(false);
		counterView.setStartValue(0F);
		counterView.setEndValue(f);
		counterView.setIncrement(5F);
		counterView.setTimeInterval(50L);
		counterView.start();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.cache_clear_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The toolbar back arrow closes the screen; the log item opens CleanLogActivity.
		case android.R.id.home:
			this.finish();
			break;
		case R.id.log:
			startActivity(new Intent(this, CleanLogActivity.class));
			break;
		}

		return super.onOptionsItemSelected(item);
	}
}
