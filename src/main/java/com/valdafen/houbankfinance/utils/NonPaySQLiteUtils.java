/*
 * A plain Android SQLite helper for "trans_history.db" at version 8 with three tables: nopay holds
 * pending-purchase records per user, guide_table holds a single-row flag, and share_count_table
 * holds one share count per user. getInstance returns one shared helper. Nopay inserts and queries
 * go through getCachedDatabase, which uses the handle captured in onCreate or onUpgrade when there
 * is one. Deletes, reads and writes called without a db argument open the writable or readable
 * database directly. Rows are mapped to NoPayStateEntity by column position, so the create
 * statement and the cursor indexes must stay in step.
 */
package com.valdafen.houbankfinance.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.valdafen.houbankfinance.entity.NoPayStateEntity;

import java.util.ArrayList;
import java.util.List;

public class NonPaySQLiteUtils extends SQLiteOpenHelper {
    private static NonPaySQLiteUtils instance = null;

    private SQLiteDatabase database = null;
    private static Context appContext;

    public NonPaySQLiteUtils(Context context) {
        super(context, "trans_history.db", null, 8);
    }

    public NonPaySQLiteUtils(Context context, String name, SQLiteDatabase.CursorFactory factory,
                             int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Stored so that getCachedDatabase returns this database instead of reopening it during
        // creation. No guide flag row is written here, so isViewed returns true on a fresh
        // install.
        database = db;
        db.execSQL("create table if not exists share_count_table(_id Integer primary key autoincrement,user_id TEXT ,share_count Integer);");
        db.execSQL("create table if not exists guide_table(guide_id Integer primary key autoincrement,viewed TEXT);");
        db.execSQL("create table if not exists nopay(_id Integer primary key autoincrement,user_id TEXT,locked_index Integer,input_money TEXT,pay_way TEXT,btn_invite TEXT,invite_code Text,purchase_date TEXT,locked_time TEXT,finace_name TEXT,finace_id TEXT,circle_type TEXT);");
        Log.v("数据库", "onCreate");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Keeps the handle being upgraded for the getCachedDatabase calls below.
        database = db;
        // Selection is by oldVersion, and the cases fall through: from 5 all four steps run, from
        // 7 only the last two. The one-argument constructor always passes 8.
        switch (oldVersion) {
            // From version 5, guide_table is created and set to "Y", case 6 then resets it to "N",
            // share_count_table is created, and the flag is set to "N" again, so it ends as "N".
            // An oldVersion below 5 runs none of the cases.
            case 5:
                db.execSQL("create table if not exists guide_table(guide_id Integer primary key autoincrement,viewed TEXT);");
                setGuideViewed(getCachedDatabase(), "Y");
                Log.v("数据库", "onUpgrade");
            case 6:
                setGuideViewed(getCachedDatabase(), "N");

            case 7:
                db.execSQL("create table if not exists share_count_table(_id Integer primary key autoincrement,user_id TEXT ,share_count Integer);");
            case 8:
                setGuideViewed(getCachedDatabase(), "N");
        }
    }

    /**
     * appContext is overwritten on every call, but the helper keeps the Context of the first call
     * only.
     */
    public static NonPaySQLiteUtils getInstance(Context mContext) {
        appContext = mContext;
        if (instance == null) {
            instance = new NonPaySQLiteUtils(mContext);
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
        // "_id" is the null-column hack. The id itself comes from autoincrement.
        getCachedDatabase().insert("nopay", "_id", values);
    }

    public List<NoPayStateEntity> getNoPayList(String user_id) {
        Cursor cursor = null;
        List<NoPayStateEntity> noPayStateEntityList = null;
        try {
            // Column indexes follow table order: 0 _id, 1 user_id, 2 locked_index, 3 input_money,
            // 4 pay_way, 5 btn_invite (read as int), 6 invite_code, 7 purchase_date, 8
            // locked_time, 9 finace_name, 10 finace_id, 11 circle_type. The constructor takes them
            // in a different order, with user_id seventh. Rows come newest first. An empty result
            // gives an empty list, and an exception gives null.
            cursor = getCachedDatabase().query("nopay", null, "user_id=?", new String[]{user_id},
                    null, null, "_id desc");
            noPayStateEntityList = new ArrayList<NoPayStateEntity>();
            while (cursor != null && cursor.moveToNext()) {
                NoPayStateEntity mNoPayStateEntity = new NoPayStateEntity(cursor.getInt(0),
                        cursor.getInt(2), cursor.getString(3), cursor.getString(4),
                        cursor.getInt(5), cursor.getString(6), cursor.getString(1),
                        cursor.getString(7), cursor.getString(8), cursor.getString(9),
                        cursor.getString(10), cursor.getString(11));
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

    public List<NoPayStateEntity> getNoPayList(String user_id, int curIdx, int step) {
        Cursor cursor = null;
        List<NoPayStateEntity> noPayStateEntityList = null;
        try {
            // Page numbers start at 1, and the offset is step times (curIdx minus 1): curIdx 3
            // with step 5 sends "10,5" and returns rows 11 to 15 in newest-first order.
            cursor = getCachedDatabase().query("nopay", null, "user_id=?", new String[]{user_id},
                    null, null, "_id desc", step * (curIdx - 1) + "," + step);
            noPayStateEntityList = new ArrayList<NoPayStateEntity>();
            while (cursor != null && cursor.moveToNext()) {
                NoPayStateEntity mNoPayStateEntity = new NoPayStateEntity(cursor.getInt(0),
                        cursor.getInt(2), cursor.getString(3), cursor.getString(4),
                        cursor.getInt(5), cursor.getString(6), cursor.getString(1),
                        cursor.getString(7), cursor.getString(8), cursor.getString(9),
                        cursor.getString(10), cursor.getString(11));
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
        getWritableDatabase().delete("nopay", "_id=?", new String[]{nopay_id});
    }

    public void deleteNonPayByTime(String time) {
        // Deletes the rows of every user that share this purchase_date.
        getWritableDatabase().delete("nopay", "purchase_date=?", new String[]{time});
    }

    public void setGuideViewed(SQLiteDatabase db, String value) {
        if (db == null) {
            db = getWritableDatabase();
        }
        Cursor cursor = db.query("guide_table", null, null, null, null, null, null, null);
        ContentValues cv = new ContentValues();
        cv.put("viewed", value);
        // If any row exists, the whole table is updated, so guide_table keeps one flag value.
        // Otherwise one row is inserted.
        if (cursor.moveToNext()) {
            db.update("guide_table", cv, null, null);
        } else {
            db.insert("guide_table", null, cv);
        }
        cursor.close();
    }

    public boolean isViewed() {
        Cursor cursor = getReadableDatabase()
                .query("guide_table", null, null, null, null, null, null, null);
        // Returns false only when the first row's viewed column (index 1) is exactly "Y". A
        // missing row or any other value gives true.
        if (cursor.moveToNext()) {
            if (TextUtils.equals(cursor.getString(1), "Y")) {
                cursor.close();
                return false;
            }
        }
        cursor.close();
        return true;
    }


    private SQLiteDatabase getCachedDatabase() {
        return database != null ? database : getWritableDatabase();
    }

    /**
     * 设置分享的次数
     */

    public void setShareCount(SQLiteDatabase db, String user_id, int shareCount) {
        // An empty user id stores nothing.
        if (TextUtils.isEmpty(user_id)) {
            return;
        }

        if (db == null) {
            db = getWritableDatabase();
        }

        Cursor cursor = db.query("share_count_table", null, "user_id=?",
                new String[]{user_id}, null, null, null, null);

        ContentValues cv = new ContentValues();
        cv.put("user_id", user_id);
        cv.put("share_count", shareCount);

        // The upsert is keyed by user_id: the count is overwritten rather than added to, and a
        // user without a row gets one inserted.
        if (cursor.moveToNext()) {
            db.update("share_count_table", cv, "user_id=?", new String[]{user_id});
        } else {
            db.insert("share_count_table", null, cv);
        }

        cursor.close();
    }

    public int getShareCount(String user_id) {
        int result = 0;
        if (TextUtils.isEmpty(user_id)) {
            return result;
        }

        Cursor cursor = getReadableDatabase()
                .query("share_count_table", null, "user_id=?", new String[]{user_id}, null, null,
                        null, null);
        // Column 2 is share_count. An empty user id or a user without a row reads as 0.
        if (cursor.moveToNext()) {
            result = cursor.getInt(2);
            cursor.close();
        } else {
            cursor.close();
            return result;
        }

        return result;
    }


}
