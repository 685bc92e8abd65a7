package com.nordetix.core;

import android.content.Context;

import com.nordetix.apps.db.AppDao;
import com.nordetix.apps.loader.AppsLoadTask;

/**
 * Start-up work of the SDK: the maker's app packages (RCAppUtils.getAllCompanyApplicationPackages)
 * are known from the stored app list at once, before any new list is loaded.
 */
public final class AppInitializer {

	public static void init(Context context) {
		AppsLoadTask.rememberCompanyPackages(AppDao.getInstance(context).queryAll());
	}
}
