package com.torterel.clearmaster.clean;

import android.app.ApplicationPackageManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.Parcel;

import com.jaredrummler.android.processes.models.AndroidAppProcess;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers for what the JVM host lacks: installed apps with caches that the system can free,
 * and background app processes.
 */
public final class TestDevice {

	/** Robolectric's freeStorageAndNotify does nothing: this one frees the installed apps' caches, as the system does. */
	@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
	public static class FreeingPackageManager extends ShadowApplicationPackageManager {
		private static final List<PackageStats> caches = new ArrayList<PackageStats>();

		@Implementation
		protected void freeStorageAndNotify(long freeStorageSize, IPackageDataObserver observer) {
			for (PackageStats stats : caches) {
				stats.cacheSize = 0;
			}
		}
	}

	public static PackageStats install(String packageName, String label, long cacheSize) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.nonLocalizedLabel = label;
		info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
		PackageStats stats = new PackageStats(packageName);
		stats.cacheSize = cacheSize;
		FreeingPackageManager.caches.add(stats);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage(info, stats);
		return stats;
	}

	/**
	 * /proc of the host holds no Android app process: this puts one among ProcessKiller's kill
	 * candidates, and the next kill pass kills it (ShadowActivityManager records the name).
	 */
	public static void seedProcess(String name) {
		Parcel parcel = Parcel.obtain();
		parcel.writeString(name);
		parcel.writeInt(4321);
		parcel.writeByte((byte) 0);
		parcel.writeInt(10099);
		parcel.setDataPosition(0);
		ProcessKiller.androidProcesses.clear();
		ProcessKiller.androidProcesses.add(AndroidAppProcess.CREATOR.createFromParcel(parcel));
		parcel.recycle();
	}
}
