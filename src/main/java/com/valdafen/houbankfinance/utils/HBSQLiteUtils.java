/*
 * An SQLCipher-encrypted helper for "hb_data.db" with two tables: guide_table, a single-row flag
 * written by setGuideViewed and read by isViewed, and nopay, pending-purchase records keyed by
 * user_id. getInstance hands out one shared helper, and every read and write goes through
 * getCachedDatabase. That method uses the handle captured in onCreate or onUpgrade if there is
 * one, and otherwise opens the database with the passphrase in openWritableDatabase. Rows are
 * mapped to NoPayStateEntity by column position, so the create statement and the cursor indexes
 * must stay in step.
 */
package com.valdafen.houbankfinance.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.valdafen.houbankfinance.entity.NoPayStateEntity;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class HBSQLiteUtils extends SQLiteOpenHelper {
    private static HBSQLiteUtils instance = null;

    /**
     * Set only inside onCreate and onUpgrade. While it is null, each access goes through
     * openWritableDatabase.
     */
    private SQLiteDatabase database = null;

    public HBSQLiteUtils(Context context) {
        super(context, "hb_data.db", null, 1);
    }

    public HBSQLiteUtils(Context context, String name, SQLiteDatabase.CursorFactory factory,
                         int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Stored before setGuideViewed so that getCachedDatabase returns the database being
        // created instead of opening it again from inside onCreate. A fresh install ends with
        // viewed set to "Y", which makes isViewed return false.
        database = db;
        db.execSQL("create table if not exists guide_table(guide_id Integer primary key autoincrement,viewed TEXT);");
        db.execSQL("create table if not exists nopay(_id Integer primary key autoincrement,user_id TEXT,locked_index Integer,input_money TEXT,pay_way TEXT,btn_invite TEXT,invite_code Text,purchase_date TEXT,locked_time TEXT,finace_name TEXT,finace_id TEXT,circle_type TEXT);");
        setGuideViewed(getCachedDatabase(), "Y");
        Log.v("数据库", "onCreate");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        database = db;
        // The case is chosen by newVersion: only an upgrade to version 2 resets the flag to "N",
        // and the one-argument constructor passes version 1.
        switch (newVersion) {
            case 2:
                setGuideViewed(getCachedDatabase(), "N");
        }
    }

    public static HBSQLiteUtils getInstance(Context mContext) {
        // The first caller's Context builds the helper, and the Context from every later call is
        // ignored.
        if (instance == null) {
            instance = new HBSQLiteUtils(mContext);
        }
        return instance;
    }

    public void AddNewNoPay(NoPayStateEntity mNoPayStateEntity) {
        ContentValues values = new ContentValues();
        values.put("locked_index", mNoPayStateEntity.getLocked_index());
        values.put("input_money", mNoPayStateEntity.getInput_money());
        values.put("pay_way", mNoPayStateEntity.getPay_way());
        values.put("btn_invite", mNoPayStateEntity.getBtn_invite());
        values.put("invite_code", mNoPayStateEntity.getInvite_code());
        values.put("user_id", mNoPayStateEntity.getUser_id());
        values.put("purchase_date", mNoPayStateEntity.getPurchase_date());
        values.put("locked_time", mNoPayStateEntity.getLocked_time());
        values.put("finace_name", mNoPayStateEntity.getFiance_name());
        values.put("finace_id", mNoPayStateEntity.getFinace_id());
        values.put("circle_type", mNoPayStateEntity.getCircleType());
        // "_id" is the null-column hack. The row id itself comes from autoincrement.
        getCachedDatabase().insert("nopay", "_id", values);
    }

    public List<NoPayStateEntity> getNoPayList(String user_id) {
        Cursor cursor = null;
        List<NoPayStateEntity> noPayStateEntityList = null;
        try {
            // Columns are read by index in table order: 0 _id, 1 user_id, 2 locked_index, 3
            // input_money, 4 pay_way, 5 btn_invite (read as int), 6 invite_code, 7 purchase_date,
            // 8 locked_time, 9 finace_name, 10 finace_id, 11 circle_type. Rows come newest first.
            // No match gives an empty list, and any exception gives null.
            cursor = getCachedDatabase().query("nopay", null, "user_id=?",
                    new String[]{user_id}, null, null, "_id desc");
            noPayStateEntityList = new ArrayList<NoPayStateEntity>();
            while (cursor != null && cursor.moveToNext()) {
                NoPayStateEntity mNoPayStateEntity = new NoPayStateEntity(
                        cursor.getInt(0), cursor.getInt(2), cursor.getString(3),
                        cursor.getString(4), cursor.getInt(5),
                        cursor.getString(6), cursor.getString(1),
                        cursor.getString(7), cursor.getString(8),
                        cursor.getString(9), cursor.getString(10),
                        cursor.getString(11));
                noPayStateEntityList.add(mNoPayStateEntity);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return noPayStateEntityList;
    }

    public List<NoPayStateEntity> getNoPayList(String user_id, int curIdx,
                                               int step) {
        Cursor cursor = null;
        List<NoPayStateEntity> noPayStateEntityList = null;
        try {
            // The limit is "offset,count" with a 1-based page number: curIdx 2 and step 10 give
            // "10,10", which is rows 11 to 20 in newest-first order.
            cursor = getCachedDatabase().query("nopay", null, "user_id=?",
                    new String[]{user_id}, null, null, "_id desc",
                    step * (curIdx - 1) + "," + step);
            noPayStateEntityList = new ArrayList<NoPayStateEntity>();
            while (cursor != null && cursor.moveToNext()) {
                NoPayStateEntity mNoPayStateEntity = new NoPayStateEntity(
                        cursor.getInt(0), cursor.getInt(2), cursor.getString(3),
                        cursor.getString(4), cursor.getInt(5),
                        cursor.getString(6), cursor.getString(1),
                        cursor.getString(7), cursor.getString(8),
                        cursor.getString(9), cursor.getString(10),
                        cursor.getString(11));
                noPayStateEntityList.add(mNoPayStateEntity);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return noPayStateEntityList;
    }

    public void deleteNonPayBy(String nopay_id) {
        getCachedDatabase().delete("nopay", "_id=?", new String[]{nopay_id});
    }

    public void deleteNonPayByTime(String time) {
        // Matches purchase_date for all users, so every row with that value is removed.
        getCachedDatabase().delete("nopay", "purchase_date=?",
                new String[]{time});
    }

    public void setGuideViewed(SQLiteDatabase db, String value) {
        if (db == null) {
            db = getCachedDatabase();
        }
        Cursor cursor = db.query("guide_table", null, null, null, null, null,
                null, null);
        ContentValues cv = new ContentValues();
        cv.put("viewed", value);
        // The flag row is upserted: if rows exist, all of them are updated, and otherwise one row
        // is inserted. A null db falls back to the cached handle.
        if (cursor.moveToNext()) {
            db.update("guide_table", cv, null, null);
        } else {
            db.insert("guide_table", null, cv);
        }
        cursor.close();
    }

    public boolean isViewed() {
        Cursor cursor = getCachedDatabase().query("guide_table", null, null,
                null, null, null, null, null);
        boolean viewed = true;
        // Returns false only when the first row's viewed column (index 1) equals "Y". A missing
        // row or any other value returns true.
        if (cursor.moveToNext()) {
            if (TextUtils.equals(cursor.getString(1), "Y")) {
                viewed = false;
            }
        }
        cursor.close();
        return viewed;
    }

    private SQLiteDatabase getCachedDatabase() {
        return database != null ? database : openWritableDatabase();
    }

    private SQLiteDatabase openWritableDatabase() {
        return getWritableDatabase("DATABASE_PASSWORD");
    }

}
