package com.nordetix.apps;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.nordetix.apps.db.AppDao;
import com.nordetix.apps.db.AppSelector;
import com.nordetix.apps.loader.AppsLoadTask;
import com.nordetix.apps.model.AppInfo;

import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the more-apps tests: resets the SDK's static state, makes apps, installs packages, waits. */
public final class TestApps {

	/** Forgets what earlier tests left in static fields (their store, callbacks, rotation cache). */
	public static void reset() throws Exception {
		setStatic(AppDao.class, "instance", null);
		setStatic(StartupTasks.class, "instance", null);
		AppSelector.clearCache();
		AppsLoadTask.rememberCompanyPackages(new ArrayList<AppInfo>());
	}

	static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	public static AppInfo app(int id, String pkg, int state) {
		return new AppInfo(id, "App " + id, pkg, "", "", "About " + id, 4, "Free", 0, "Tools", state,
				"market://details?id=" + pkg);
	}

	/** Installs the package, with a launcher activity when launcher is true. */
	public static void install(Context context, String pkg, boolean launcher) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		ShadowPackageManager pm = shadowOf(context.getPackageManager());
		pm.installPackage(info);
		if (launcher) {
			ComponentName main = new ComponentName(pkg, pkg + ".Main");
			pm.addActivityIfNotPresent(main);
			IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
			filter.addCategory(Intent.CATEGORY_LAUNCHER);
			pm.addIntentFilterForActivity(main, filter);
		}
	}

	/** Idles the main looper until done, for at most five seconds. */
	public static void waitFor(Callable<Boolean> done) throws Exception {
		for (long end = System.currentTimeMillis() + 5000; !done.call(); Thread.sleep(20)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
