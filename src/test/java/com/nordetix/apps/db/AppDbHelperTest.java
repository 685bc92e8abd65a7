/*
 * Writes a version-2 'apps' table with one row straight into the file AppDao opens, and puts a
 * stale request time in the 'more_apps' preferences. Opening AppDao must then upgrade the file to
 * an empty store, set that time back to 0, and create a table that keeps download URLs.
 */
package com.nordetix.apps.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.nordetix.apps.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppDbHelperTest {

	@Test
	public void upgradeFromVersion2EmptiesStoreAndResetsRequestTime() throws Exception {
		// The reset comes first so that getInstance below opens the prepared file, instead of
		// returning an instance left by an earlier test.
		TestApps.reset();
		Context context = RuntimeEnvironment.getApplication();
		File file = context.getDatabasePath("db_more_apps");
		file.getParentFile().mkdirs();
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
		old.execSQL("CREATE TABLE apps (_id INTEGER PRIMARY KEY AUTOINCREMENT, app_name VARCHAR, app_id INTEGER)");
		ContentValues values = new ContentValues();
		values.put("app_id", 7);
		old.insert("apps", null, values);
		old.setVersion(2);
		old.close();
		SharedPreferences prefs = context.getSharedPreferences("more_apps", Context.MODE_PRIVATE);
		prefs.edit().putLong("android_app_last_request_time", 12345L).commit();

		AppDao dao = AppDao.getInstance(context);
		assertEquals(0, dao.queryAll().size());
		assertEquals(0L, prefs.getLong("android_app_last_request_time", -1L));
		// The new table has every column.
		dao.replaceAll(Arrays.asList(TestApps.app(8, "p8", 1001)));
		assertEquals("market://details?id=p8", dao.queryAll().get(0).getDownloadUrl());
	}
}
