/*
 * Gives the SDK one shared SQLiteOpenHelper for msmart_sdk.db, made lazily from the SDK's context
 * on first request and kept afterwards. The helper runs each table's create SQL when the file is
 * new and hands each table to its recreateTable when DB_VERSION rises.
 */
package com.branoro.iot.sdk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.branoro.iot.sdk.openapi.MSmartSDK;

/**
 * The SDK's database (msmart_sdk.db) and its tables.
 */
public class DatabaseManager {
    private static final String DB_NAME = "msmart_sdk.db";
    /**
     * onCreate runs only for a new database file, so a table added to the tables array reaches
     * existing installs only when this number is raised and onUpgrade runs.
     */
    private static final int DB_VERSION = 1;
    private static final DatabaseManager INSTANCE = new DatabaseManager();

    private SQLiteOpenHelper dbHelper;

    public static DatabaseManager getInstance() {
        return INSTANCE;
    }

    public synchronized SQLiteOpenHelper getDbHelper() {
        if (dbHelper == null) {
            dbHelper = new DbHelper(MSmartSDK.getInstance().getContext());
        }
        return dbHelper;
    }

    private static class DbHelper extends SQLiteOpenHelper {
        private final EntityTable<?>[] tables = {new UserFamilyTable()};

        DbHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (EntityTable<?> table : tables) {
                db.execSQL(table.getCreateSql());
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            for (EntityTable<?> table : tables) {
                table.recreateTable(db);
            }
        }
    }
}
