/*
 * Stores the recommended apps in the single SQLite table defined by AppDbHelper and reads them
 * back as AppInfo objects. One shared instance holds an open writable database. queryAll returns
 * every row, and replaceAll swaps the whole table for a new list. Both are synchronized on the
 * instance, so a read never runs between the delete and the inserts of a replacement.
 */
package com.nordetix.apps.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nordetix.apps.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用的数据操作类
 */
public final class AppDao implements AppRepository {

    private SQLiteDatabase database;

    private static AppDao instance;

    /**
     * Builds a new instance on first use, or when the previous instance's database has been
     * closed. The method lock stops two threads from creating instances at the same time.
     */
    public static synchronized AppDao getInstance(Context context){
        if(instance == null || !instance.database.isOpen()){
            instance = new AppDao(context);
        }
        return instance;
    }

    /**
     * Opening the writable database may run AppDbHelper.onCreate or onUpgrade the first time, or
     * after a schema version change.
     */
    private AppDao(Context context){
        AppDbHelper appDbHelper = new AppDbHelper(context);
        database = appDbHelper.getWritableDatabase();
    }

    @Override
    public synchronized List<AppInfo> queryAll() {
        Cursor cursor = database.rawQuery("SELECT * FROM " + AppDbHelper.TABLE_APPS, null);
        List<AppInfo> apps = new ArrayList<AppInfo>();
        try {
            while (cursor.moveToNext()) {
                String appName = cursor.getString(cursor.getColumnIndex(AppDbHelper.COLUMN_APP_NAME));
                String appPackage = cursor.getString(cursor.getColumnIndex(AppDbHelper.COLUMN_APP_PACKAGE));
                int appId = cursor.getInt(cursor.getColumnIndex(AppDbHelper.COLUMN_APP_ID));
                String imgUrl = cursor.getString(cursor.getColumnIndex(AppDbHelper.COLUMN_ICON_URL));
                String detailUrl = cursor.getString(cursor.getColumnIndex(AppDbHelper.COLUMN_DETAIL_URL));
                String category = cursor.getString(cursor.getColumnIndex(AppDbHelper.COLUMN_CATEGORY));
                String price = cursor.getString(cursor.getColumnIndex(AppDbHelper.COLUMN_PRICE));
                int commentCount = cursor.getInt(cursor.getColumnIndex(AppDbHelper.COLUMN_COMMENT_COUNT));
                String appDesc = cursor.getString(cursor.getColumnIndex(AppDbHelper.COLUMN_DESCRIPTION));
                int level = cursor.getInt(cursor.getColumnIndex(AppDbHelper.COLUMN_LEVEL));
                int state = cursor.getInt(cursor.getColumnIndex(AppDbHelper.COLUMN_STATUS));
				String downloadUrl = cursor.getString(cursor.getColumnIndex(AppDbHelper.COLUMN_DOWNLOAD_URL));
				// The _id column is not read. Rows keep their table order, and AppListLoader
				// relies on that order.
				apps.add(new AppInfo(appId, appName, appPackage, imgUrl, detailUrl, appDesc, level, price, commentCount, category, state, downloadUrl));
            }

        } finally {
            cursor.close();
        }
        return apps;
    }

    @Override
    public synchronized void replaceAll(List<AppInfo> apps) {
        database.beginTransaction();
        database.execSQL("DELETE FROM " + AppDbHelper.TABLE_APPS);
		for (AppInfo app : apps) {
			ContentValues values = new ContentValues();
			values.put(AppDbHelper.COLUMN_CATEGORY, app.getCategory());
			values.put(AppDbHelper.COLUMN_COMMENT_COUNT, app.getCommentCount());
			values.put(AppDbHelper.COLUMN_DESCRIPTION, app.getDesc());
			values.put(AppDbHelper.COLUMN_DETAIL_URL, app.getDetailUrl());
			values.put(AppDbHelper.COLUMN_ICON_URL, app.getIconUrl());
            values.put(AppDbHelper.COLUMN_APP_ID, app.getAppId());
            values.put(AppDbHelper.COLUMN_LEVEL, app.getLevel());
            values.put(AppDbHelper.COLUMN_APP_NAME, app.getAppName());
            values.put(AppDbHelper.COLUMN_APP_PACKAGE, app.getAppPackage());
            values.put(AppDbHelper.COLUMN_PRICE, app.getPrice());
			values.put(AppDbHelper.COLUMN_STATUS, app.getState());
			values.put(AppDbHelper.COLUMN_DOWNLOAD_URL, app.getDownloadUrl());
            database.insert(AppDbHelper.TABLE_APPS, null, values);
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }
}
