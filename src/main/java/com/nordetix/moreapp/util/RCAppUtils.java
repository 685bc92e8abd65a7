package com.nordetix.moreapp.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.nordetix.apps.loader.AppsLoadTask;

import java.util.List;

public class RCAppUtils {

	/**
	 * The string value of the application's meta-data entry, or null when there is none.
	 */
	public static String getMetaDataString(Context context, String name) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			if (info.metaData != null) {
				return info.metaData.getString(name);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The app's id at the ad server: meta-data "rc_app_id". It is read through its text, so an
	 * integer value and a string value both work.
	 */
	public static int getRCAdId(Context context) throws PackageManager.NameNotFoundException {
		ApplicationInfo info = context.getPackageManager().getApplicationInfo(
				context.getPackageName(), PackageManager.GET_META_DATA);
		return Integer.parseInt(String.valueOf(info.metaData.get("rc_app_id")));
	}

	/**
	 * The screen size in pixels as "W*H", e.g. "480*800".
	 */
	public static String getScreenSizeStr(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels + "*" + dm.heightPixels;
	}

	public static boolean isApplicationInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Opens the app when it is installed and has a launcher entry; otherwise views the download
	 * URL.
	 */
	public static void startApplicationByDownloadUrl(Context context, String downloadUrl, String packageName) {
		Intent intent = null;
		if (isApplicationInstalled(context, packageName)) {
			intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		}
		if (intent == null) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
		}
		// The context may be an application context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Writes a mail to the address, with the app name as subject.
	 */
	public static void feedback(Context context, String address, String appName) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
		intent.putExtra(Intent.EXTRA_SUBJECT, appName);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// A device without a mail app has nothing that opens the link.
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Packages of the maker's apps, as the last loaded app list names them (AppsLoadTask keeps
	 * them in memory); empty until a list is loaded.
	 */
	public static List<String> getAllCompanyApplicationPackages() {
		return AppsLoadTask.getCompanyPackages();
	}
}
