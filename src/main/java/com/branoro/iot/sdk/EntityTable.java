/*
 * Base for a SQLite table: subclasses name the table and give its CREATE statement, which
 * recreateTable runs on the given database after dropping the old table.
 */
package com.branoro.iot.sdk;

import android.database.sqlite.SQLiteDatabase;

public abstract class EntityTable<Entity> {

    public abstract String getTableName();

    public abstract String getCreateSql();

    /**
     * Deletes all rows in one transaction; when no row was deleted or an exception was thrown, the
     * transaction is not marked successful and false is returned, so an already empty table also
     * gives false.
     */
    public boolean clearTable() {
        SQLiteDatabase db = DatabaseManager.getInstance().getDbHelper().getWritableDatabase();

        db.beginTransaction();
        try {
            int rowCount = db.delete(getTableName(), null, null);
            if (rowCount <= 0) {
                return false;
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            db.endTransaction();
        }
        return true;
    }

    public void recreateTable(SQLiteDatabase db) {
        db.execSQL(String.format("DROP TABLE IF EXISTS '%s'", this.getTableName()));
        db.execSQL(getCreateSql());
    }
}
