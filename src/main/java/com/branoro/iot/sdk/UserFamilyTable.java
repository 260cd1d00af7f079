/*
 * Stores user-to-family links in the SQLite table user_family, with one row per user_id and
 * family_id pair enforced by a UNIQUE constraint. Each write opens the writable database from
 * DatabaseManager, runs one statement in a transaction and commits only when at least one row was
 * affected. Exceptions are printed and reported as false. Reads map columns by position 0 to 4,
 * relying on SELECT * returning the CREATE TABLE order. The default-family flag is kept as the
 * text "true" or "false" and parsed back with Boolean.parseBoolean.
 */
package com.branoro.iot.sdk;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:关联用户和家庭表数据操作类
 * <br/>
 * 包名:com.branoro.iot.sdk
 */
public class UserFamilyTable extends EntityTable<UserFamily> {

    private static final String TABLE_NAME = "user_family";

    private static final String SELECT_ALL = String.format("SELECT * FROM '%s'", TABLE_NAME);

    public static final String SELECT_BY_USER_ID = String.format("SELECT * FROM '%s' WHERE user_id = ?", TABLE_NAME);

    public static final String SELECT_BY_FAMILY_AND_USER_ID = String.format(
        "SELECT * FROM '%s' WHERE family_id = ? AND user_id = ? ", TABLE_NAME);

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String getCreateSql() {
        // This column order fixes the cursor indices used in findByFamilyAndUser and
        // findAllByUserId; reordering columns here shifts what those indices read.
        return String.format("CREATE TABLE '%s'(%s)", TABLE_NAME,
            "'user_id' TEXT NOT NULL,'family_id' TEXT NOT NULL,'role_id' TEXT,'is_default_family' BOOLEAN NOT NULL,'family_nickname' TEXT,UNIQUE ('user_id','family_id')");
    }

    public boolean insert(UserFamily userFamily) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDbHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("user_id", userFamily.getUserId());
            values.put("family_id", userFamily.getFamilyId());
            values.put("role_id", userFamily.getRoleId());
            // The BOOLEAN column has NUMERIC affinity, but a non-numeric string such as "true" is
            // kept as text, which parseBoolean later reads back.
            values.put("is_default_family", userFamily.isDefaultFamily() ? "true" : "false");
            values.put("family_nickname", userFamily.getFamilyNickname());
            // SQLiteDatabase.insert returns -1 on a constraint error instead of throwing, so
            // inserting an existing user and family pair lands in the false branch below.
            long num = db.insert(TABLE_NAME, null, values);

            // Returning here still runs the finally block; because setTransactionSuccessful was
            // not called, endTransaction rolls the transaction back.
            if (num <= 0) {
                return false;
            }

            db.setTransactionSuccessful();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

        return false;
    }

    public boolean delete(UserFamily userFamily) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDbHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            // Both keys must match. Deleting a pair that has no row gives 0, which yields false.
            int num = db.delete(TABLE_NAME, "user_id = ? AND family_id = ?", new String[]{userFamily.getUserId(), userFamily.getFamilyId()});
            if (num <= 0) {
                return false;
            }
            db.setTransactionSuccessful();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

        return false;
    }

    /**
     * The user and family ids only select the row and are never changed. If no row matches,
     * nothing is inserted and the method returns false.
     */
    public boolean update(UserFamily userFamily) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDbHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("role_id", userFamily.getRoleId());
            values.put("is_default_family", userFamily.isDefaultFamily() ? "true" : "false");
            values.put("family_nickname", userFamily.getFamilyNickname());
            int num = db.update(TABLE_NAME, values, "user_id = ? AND family_id = ?", new String[]{userFamily.getUserId(), userFamily.getFamilyId()});

            if (num <= 0) {
                return false;
            }
            db.setTransactionSuccessful();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

        return false;
    }

    public UserFamily findByFamilyAndUser(String familyId, String userId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDbHelper().getReadableDatabase();
        Cursor cursor = null;
        UserFamily userFamily = null;
        try {
            // The UNIQUE pair allows at most one matching row, so a single moveToNext is enough.
            cursor = db.rawQuery(SELECT_BY_FAMILY_AND_USER_ID, new String[]{familyId, userId});

            if(cursor.moveToNext()) {
                userFamily = new UserFamily();
                userFamily.setUserId(cursor.getString(0));
                userFamily.setFamilyId(cursor.getString(1));
                userFamily.setRoleId(cursor.getString(2));
                userFamily.setDefaultFamily(Boolean.parseBoolean(cursor.getString(3)));
                userFamily.setFamilyNickname(cursor.getString(4));
            }

            // Null here means no matching row. Null is also returned after an exception.
            return userFamily;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * Same effect as delete, but the ids are passed directly in family, user order.
     */
    public boolean deleteByFamilyAndUser(String familyId, String userId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDbHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            int num = db.delete(TABLE_NAME, "family_id = ? AND user_id = ?", new String[] { familyId, userId });
            if (num <= 0) {
                return false;
            }

            db.setTransactionSuccessful();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

        return false;
    }

    /**
     * Returns an empty list when the user has no rows. If an exception occurs mid-iteration, the
     * rows read before it are still returned.
     */
    public List<UserFamily> findAllByUserId(String userId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDbHelper().getReadableDatabase();
        List<UserFamily> userFamilies = new ArrayList<>();
        UserFamily userFamily;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(SELECT_BY_USER_ID, new String[] { userId });

            while (cursor.moveToNext()) {
                userFamily = new UserFamily();
                userFamily.setUserId(cursor.getString(0));
                userFamily.setFamilyId(cursor.getString(1));
                userFamily.setRoleId(cursor.getString(2));
                userFamily.setDefaultFamily(Boolean.parseBoolean(cursor.getString(3)));
                userFamily.setFamilyNickname(cursor.getString(4));

                userFamilies.add(userFamily);
            }

            return userFamilies;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return userFamilies;
    }
}
