/*
 * Creates and versions the SQLite database that holds the apps table used by AppDao. The table is
 * built from a format string filled with the column-name constants. Any version change drops and
 * rebuilds the table, which discards stored rows, and writes 0 into a timestamp preference.
 */
package com.nordetix.apps.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 推荐应用数据库
 */
public final class AppDbHelper extends SQLiteOpenHelper {

    static final String TABLE_APPS = "apps";

    static final String COLUMN_ID = "_id";

    public static final String COLUMN_APP_ID = "app_id";

    public static final String COLUMN_APP_NAME = "app_name";

    private static final String DB_NAME = "db_more_apps";

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs, which wipes the
     * table.
     */
    private static final int DATABASE_VERSION = 3;

    static final String COLUMN_ICON_URL = "icon_url";

    static final String COLUMN_DETAIL_URL = "detail_url";

    static final String COLUMN_LEVEL = "level";

    static final String COLUMN_PRICE = "price";

    static final String COLUMN_DESCRIPTION = "desc";

    static final String COLUMN_APP_PACKAGE = "app_package";

    static final String COLUMN_COMMENT_COUNT = "comment_count";

    static final String COLUMN_CATEGORY = "cate";

    static final String COLUMN_STATUS = "state";

	static final String COLUMN_DOWNLOAD_URL = "download_url";

    /**
     * 14 placeholders: table, _id, then 12 columns. The type written next to each column depends
     * on the order of the arguments in onCreate, so both must change together.
     */
    private static final String CREATE_APPS = "CREATE TABLE %s (" +
            "%s INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "%s VARCHAR, %s INTEGER," +
            "%s VARCHAR,%s VARCHAR,%s VARCHAR,%s VARCHAR," +
            "%s VARCHAR,%s VARCHAR,%s INTEGER,%s INTEGER,%s INTEGER," +
			"%s VARCHAR)";

    /**
     * Kept only so onUpgrade can reach the "more_apps" preferences file.
     */
    private Context context;

    public AppDbHelper(Context context) {
        super(context, DB_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(String.format(
                CREATE_APPS,
                TABLE_APPS, COLUMN_ID,
                COLUMN_APP_NAME, COLUMN_APP_ID,
                COLUMN_APP_PACKAGE,
                COLUMN_ICON_URL, COLUMN_DETAIL_URL,
                COLUMN_CATEGORY, COLUMN_PRICE, COLUMN_DESCRIPTION,
                COLUMN_COMMENT_COUNT, COLUMN_LEVEL,
                COLUMN_STATUS, COLUMN_DOWNLOAD_URL));
    }

    /*
     * 旧版本直接删表重建，并将上次请求时间清零
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
		// SQLiteOpenHelper calls this only when the stored version differs from 3, so in practice
		// the table is always rebuilt.
		if (oldVersion != DATABASE_VERSION) {
			sqLiteDatabase.execSQL(String.format("DROP TABLE %s", TABLE_APPS));
			onCreate(sqLiteDatabase);
			// Writes 0 under this key in the same preferences file that AppSelector reads. commit
			// writes synchronously before the upgrade finishes.
			context.getSharedPreferences("more_apps", Context.MODE_PRIVATE).edit()
					.putLong("android_app_last_request_time", 0L).commit();
		}
    }
}
