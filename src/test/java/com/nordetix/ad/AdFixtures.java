package com.nordetix.ad;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.facebook.ads.FacebookTestFill;
import com.google.android.gms.ads.AdMobTestFill;
import com.nordetix.ad.loader.AdLoader;
import com.nordetix.apps.db.AppDao;
import com.nordetix.apps.db.AppSelector;
import com.nordetix.apps.model.AppInfo;

import java.lang.reflect.Field;
import java.util.Arrays;

import standin.StandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the ad SDK tests: resets the SDK's static state, fills the app store, waits on the
 * main looper and reaches private fields.
 */
public final class AdFixtures {

	/** Starts the stand-in server and clears what earlier tests left in statics and fills. */
	public static void reset() throws Exception {
		StandIn.start();
		setStatic(AdLoader.class, "lastLoadTime", Long.valueOf(0));
		setStatic(AdLoader.class, "configThread", null);
		setStatic(AppDao.class, "instance", null);
		AppSelector.clearCache();
		AppInfoHolder.setAppInfo(null);
		FacebookTestFill.clearFill();
		AdMobTestFill.setFill(false);
	}

	/** An app that is not installed, opened by "market://details?id=com.example.test.app" + id. */
	public static AppInfo app(int id, String name, int state) {
		return new AppInfo(id, name, "com.example.test.app" + id, null, null, name + " text", 4,
				"Free", 10, "Tools", state, "market://details?id=com.example.test.app" + id);
	}

	public static void store(Context context, AppInfo... apps) {
		AppDao.getInstance(context).replaceAll(Arrays.asList(apps));
	}

	/** The package's meta-data as the package manager hands it out. */
	public static Bundle metaData(Context context) {
		return shadowOf(context.getPackageManager())
				.getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData;
	}

	/** Runs what is due on the main looper, then lets worker threads go on for a moment. */
	public static void idle() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(20);
	}

	/** The end of a bounded wait. */
	public static long deadline() {
		return System.currentTimeMillis() + 5000;
	}

	public static Object get(Object target, String name) throws Exception {
		Field field = target.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(target);
	}

	public static Object getStatic(Class type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(null);
	}

	public static void setStatic(Class type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}
}
