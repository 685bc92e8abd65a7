/*
 * Application subclass holding a list of open activities and a static handle to itself, plus
 * process-wide setup. onCreate wraps the prior crash handler, gives the image loader an unlimited
 * disk cache on external storage, registers with ServerUtilities and hands it a GcmOperation, then
 * loads AsyncTask. The activity list is touched only under the instance lock.
 */
package com.torterel.clearmaster;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;

import com.google.android.gcm.ServerUtilities;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CacheClearApplication extends Application {

	private List<Activity> activities = new ArrayList<Activity>();

	public final synchronized void addActivity(Activity activity) {
		if (activities != null) {
			activities.add(activity);
		}
	}

	/**
	 * Finishes each non-null entry in list order, then empties the list so none is finished twice.
	 */
	public final synchronized void finishAll() {
		if (activities != null) {
			for (int i = 0; i < activities.size(); i++) {
				Activity activity = activities.get(i);
				if (activity != null) {
					activity.finish();
				}
			}

			activities.clear();
		}
	}

	public final synchronized void removeActivity(Activity activity) {
		if (activities != null && activities.size() > 0) {
			activities.remove(activity);
		}
	}

	private static CacheClearApplication instance;

	/**
	 * Null until onCreate has run.
	 */
	public static CacheClearApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		synchronized (this) {
			instance = this;
		}
		// Read before replacing so CrashHandler can forward crashes to it.
		Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread
				.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this,
				defaultUncaughtExceptionHandler));
		File cacheDir = new File(Environment.getExternalStorageDirectory(),
				".examplevendor/imageCache");
		cacheDir.mkdirs();
		ImageLoaderConfiguration imageLoaderConfiguration = new ImageLoaderConfiguration.Builder(this)
				.diskCache(new UnlimitedDiskCache(cacheDir)).build();
		ImageLoader.getInstance().init(imageLoaderConfiguration);

		try {
			// A failure is only printed; startup goes on and the operation below is set either
			// way.
			ServerUtilities.register(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ServerUtilities.setRCGcmOperation(new GcmOperation());

		try {
			// Initializes the AsyncTask class on the main thread; any failure is swallowed.
			Class.forName("android.os.AsyncTask");
		} catch (Throwable t) {
		}

	}
}
