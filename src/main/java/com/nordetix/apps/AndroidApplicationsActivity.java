/*
 * Lists promoted apps and opens a tapped app's download URL. The list comes either from the intent
 * extra "apps" or from StartupTasks behind a spinner. StartupTasks reports back through
 * onAppsLoaded or onLoadFailed, and onDestroy unregisters this activity from it. Theme attributes
 * supply the text styles, backgrounds and finish animation for the list. Installed apps are moved
 * behind the others before the list is shown.
 */
package com.nordetix.apps;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.nordetix.apps.adapter.AppListAdapter;
import com.nordetix.apps.model.AppInfo;
import com.nordetix.apps.task.AppClickTask;
import com.nordetix.moreapp.util.RCAppUtils;
import com.nordetix.moreapp.util.RCThreadPool;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AndroidApplicationsActivity extends Activity  implements AdapterView.OnItemClickListener, AppListCallback {
	private AppListAdapter adapter;
	private ListView listView;
	private ProgressDialog loadingDialog;
	private StartupTasks startupTasks;
	private String gaParams;

	/**
	 * Taken from the intent; null when the extra is absent and passed to the adapter as is.
	 */
	private int[] appNameColors;
	/**
	 * Resource ids from the theme; each is 0 when its attribute is unset.
	 */
	private int itemBackground;
	private int pageBackground;
	private int finishAnim;
	private int appNameRes;
	private int appDescRes;

	private void dismissLoadingDialog() {
		if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
			this.loadingDialog.dismiss();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(0, this.finishAnim);
	}

	@Override
	protected void onCreate(Bundle icicle) {
		// Cleared only when no new apps are flagged and the latest id does not exceed
		// showed_max_id.
		boolean showNew = true;
		super.onCreate(icicle);
		Resources.Theme theme = getTheme();
		if (theme != null) {
			TypedArray ta = theme.obtainStyledAttributes(R.styleable.AndroidAppList);
			this.appDescRes = ta.getResourceId(R.styleable.AndroidAppList_appDesc, 0);
			this.appNameRes = ta.getResourceId(R.styleable.AndroidAppList_appName, 0);
			this.finishAnim = ta.getResourceId(R.styleable.AndroidAppList_finishAnim , 0);
			this.itemBackground = ta.getResourceId(R.styleable.AndroidAppList_itemBackground , 0);
			this.pageBackground = ta.getResourceId(R.styleable.AndroidAppList_pageBackground , 0);
			ta.recycle();
		}
		setContentView(R.layout.com_nordetix_sdk_activity_android_apps);
		this.listView = (ListView) findViewById(R.id.lv_apps);
		this.listView.setOnItemClickListener(this);
		// With pageBackground 0 the list background is removed.
		this.listView.setBackgroundResource(this.pageBackground);
		// Requires a theme with an action bar.
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setTitle(R.string.com_nordetix_android_apps_title);

		try {
			this.appNameColors = getIntent().getIntArrayExtra("app_name_colors");
			// No "apps" extra means the list must be fetched.
			if (getIntent().getExtras() == null || !getIntent().getExtras().containsKey("apps")) {
				if (this.loadingDialog == null) {
					this.loadingDialog = new ProgressDialog(this);
					this.loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				}
				if (!this.loadingDialog.isShowing()) {
					this.loadingDialog.show();
					// The custom layout is set after show, because ProgressDialog builds its own
					// content on first show and would otherwise overwrite it.
					this.loadingDialog.setContentView(R.layout.com_nordetix_sdk_loading_dialog);
				}
				// The callback is registered before loadApps so the result reaches this activity.
				this.startupTasks = StartupTasks.getInstance(this);
				this.startupTasks.addCallback(this);
				this.startupTasks.loadApps();
			} else {
				ArrayList<AppInfo> apps = (ArrayList<AppInfo>) getIntent().getSerializableExtra("apps");
				Context context = getApplicationContext();
				// For example, a latest id of 12 against showed_max_id 10 keeps showNew true; 10
				// against 10 sets it false.
				if (!AppPrefs.hasNewApps(context)) {
					if (!(AppPrefs.getLatestAppId(context)
							> context.getSharedPreferences("more_apps", Context.MODE_PRIVATE).getInt("showed_max_id",
							0))) {
						showNew = false;
					}
				}
				onAppsLoaded(apps, showNew, null);
			}
			// Any exception in this block, including a failed metadata lookup, finishes the
			// activity.
			ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			if (applicationInfo.metaData.containsKey("ga_googleplay_params")) {
				this.gaParams = applicationInfo.metaData.getString("ga_googleplay_params");
			}
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (this.startupTasks != null) {
			// Stops StartupTasks from calling back into a destroyed activity.
			this.startupTasks.removeCallback(this);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppInfo app = this.adapter.getApp(position);
		// The click is recorded on the thread pool off the UI thread, with the type argument 1
		// passed as given.
		RCThreadPool.getInstance().addTask(new AppClickTask(this, app.getAppId(), 1));
		MobclickAgent.onEvent(getApplicationContext(), "C_MOREAPPS", "c_moreapps_" + app.getAppName());
		RCAppUtils.startApplicationByDownloadUrl(this, app.getDownloadUrl(), app.getAppPackage());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			overridePendingTransition(0, this.finishAnim);
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onAppsLoaded(List<AppInfo> apps, boolean hasNewApps, String list) {
		// Apps that are already installed go to the end of the list
		List<AppInfo> lastlist = new ArrayList<AppInfo>();
		// For example, [A, B, C] with A installed becomes [B, C, A]; removeAll and then addAll
		// keep each group's relative order. The list must be mutable.
		for (AppInfo app : apps) {
			if (RCAppUtils.isApplicationInstalled(this, app.getAppPackage())) {
				lastlist.add(app);
			}
		}
		if (lastlist.size() > 0) {
			apps.removeAll(lastlist);
			apps.addAll(lastlist);
		}
		// A new adapter is built on each call, replacing any earlier list.
		adapter = new AppListAdapter(this, apps);
		adapter.setItemStyles(appNameRes, appDescRes, itemBackground);
		adapter.setTitleColors(appNameColors);
		listView.setAdapter(adapter);
		// The apps are recorded as shown once they are on screen.
		AppPrefs.markAppsShown(getApplicationContext());
		dismissLoadingDialog();
	}

	@Override
	public final void onLoadFailed() {
		// A failed load shows a short toast and closes the activity.
		Toast.makeText(getApplicationContext(), R.string.applist_loaded_failed,
				Toast.LENGTH_SHORT).show();
		dismissLoadingDialog();
		finish();
	}
}
