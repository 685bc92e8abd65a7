package com.nordetix.apps.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.nordetix.apps.StartupTasks;
import com.nordetix.apps.db.AppDao;
import com.nordetix.apps.model.AppInfo;
import com.nordetix.moreapp.util.DoPost;
import com.nordetix.moreapp.util.RCAppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the promoted apps from the server into the store (AppDao.replaceAll) and tells
 * StartupTasks' callbacks the outcome. In AUTO mode it asks at most once a request period; the
 * time of the last successful request is kept as "android_app_last_request_time" in "more_apps".
 */
public class AppsLoadTask extends AsyncTask<Void, Void, List<AppInfo>> {

	static final String APP_LIST_URL = "http://adcontrol.example/api/getAppList.do";

	/** Twelve hours, as for the ad-control config. */
	static final long REQUEST_PERIOD = 43200000L;

	/** Packages of the maker's apps from the last loaded list; a new list replaces it whole. */
	private static volatile List<String> companyPackages = new ArrayList<String>();

	private Context context;
	private LoadMode mode;
	/** False when AUTO mode skipped the request; nothing is told then. */
	private boolean requested;

	public AppsLoadTask(Context context, LoadMode mode) {
		this.context = context.getApplicationContext();
		this.mode = mode;
	}

	public static List<String> getCompanyPackages() {
		return companyPackages;
	}

	public static void rememberCompanyPackages(List<AppInfo> apps) {
		List<String> packages = new ArrayList<String>();
		for (AppInfo app : apps) {
			packages.add(app.getAppPackage());
		}
		companyPackages = packages;
	}

	@Override
	protected List<AppInfo> doInBackground(Void... params) {
		SharedPreferences prefs = context.getSharedPreferences("more_apps", Context.MODE_PRIVATE);
		if (mode == LoadMode.AUTO && System.currentTimeMillis()
				- prefs.getLong("android_app_last_request_time", 0L) < REQUEST_PERIOD) {
			return null;
		}
		requested = true;
		try {
			JSONObject jsonPost = new JSONObject();
			jsonPost.put("app_id", RCAppUtils.getRCAdId(context));
			JSONObject json = new JSONObject(DoPost.doPost(APP_LIST_URL, jsonPost.toString()));
			// Only status 0 succeeds; a missing status reads as -1.
			if (json.optInt("status", -1) != 0) {
				return null;
			}
			JSONArray array = json.getJSONArray("apps");
			List<AppInfo> apps = new ArrayList<AppInfo>();
			for (int i = 0; i < array.length(); i++) {
				// The fields are named as the store's columns.
				JSONObject item = array.getJSONObject(i);
				apps.add(new AppInfo(item.getInt("app_id"), item.getString("app_name"),
						item.getString("app_package"), item.optString("icon_url"),
						item.optString("detail_url"), item.optString("desc"),
						item.optInt("level"), item.optString("price"),
						item.optInt("comment_count"), item.optString("cate"),
						item.optInt("state"), item.optString("download_url")));
			}
			AppDao.getInstance(context).replaceAll(apps);
			// Only success moves the request time, so a failure makes the next start retry.
			prefs.edit().putLong("android_app_last_request_time", System.currentTimeMillis()).commit();
			rememberCompanyPackages(apps);
			return apps;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(List<AppInfo> apps) {
		if (apps != null) {
			StartupTasks.getInstance(context).notifyLoaded(apps);
		} else if (requested) {
			StartupTasks.getInstance(context).notifyFailed();
		}
	}
}
