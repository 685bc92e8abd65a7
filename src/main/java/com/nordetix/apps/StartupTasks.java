package com.nordetix.apps;

import android.content.Context;
import android.os.AsyncTask;

import com.nordetix.apps.loader.AppsLoadTask;
import com.nordetix.apps.loader.LoadMode;
import com.nordetix.apps.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the promoted apps and tells the registered callbacks. Used on the main thread only.
 */
public final class StartupTasks {

	private static StartupTasks instance;

	private Context context;

	private List<AppListCallback> callbacks = new ArrayList<AppListCallback>();

	private StartupTasks() {
	}

	/**
	 * One shared instance; it keeps the application context of the latest call.
	 */
	public static synchronized StartupTasks getInstance(Context context) {
		if (instance == null) {
			instance = new StartupTasks();
		}
		instance.context = context.getApplicationContext();
		return instance;
	}

	/**
	 * At app start: requests the list only when the request period has passed.
	 */
	public void start() {
		new AppsLoadTask(context, LoadMode.AUTO).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Requests the list now, whenever the last request was.
	 */
	public void loadApps() {
		new AppsLoadTask(context, LoadMode.FORCE).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public void addCallback(AppListCallback callback) {
		if (!callbacks.contains(callback)) {
			callbacks.add(callback);
		}
	}

	public void removeCallback(AppListCallback callback) {
		callbacks.remove(callback);
	}

	/**
	 * A callback may remove itself while being told, so a copy of the callbacks is walked; each
	 * callback gets its own copy of the apps, which it may reorder.
	 */
	public void notifyLoaded(List<AppInfo> apps) {
		for (AppListCallback callback : new ArrayList<AppListCallback>(callbacks)) {
			callback.onAppsLoaded(new ArrayList<AppInfo>(apps), false, null);
		}
	}

	public void notifyFailed() {
		for (AppListCallback callback : new ArrayList<AppListCallback>(callbacks)) {
			callback.onLoadFailed();
		}
	}
}
