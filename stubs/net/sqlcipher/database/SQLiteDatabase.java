/*
 * STAND-IN for SQLCipher's net.sqlcipher.database.SQLiteDatabase. The served SQLCipher AAR needs a
 * native library that cannot load on the JVM, so this hands every call on to a plain
 * android.database.sqlite.SQLiteDatabase: the data is stored unencrypted and the passphrase is not
 * used. Only the members the app calls are here.
 */
package net.sqlcipher.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

public class SQLiteDatabase {

    private final android.database.sqlite.SQLiteDatabase db;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * The android database this one hands on to.
     */
    android.database.sqlite.SQLiteDatabase android() {
        return db;
    }

    /**
     * Loads SQLCipher's native libraries: nothing to load here.
     */
    public static void loadLibs(Context context) {
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return db.insert(table, nullColumnHack, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return db.update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return db.delete(table, whereClause, whereArgs);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
            String groupBy, String having, String orderBy) {
        return db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
            String groupBy, String having, String orderBy, String limit) {
        return db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    /**
     * Makes cursors for queries; the app only ever passes null for it.
     */
    public interface CursorFactory {
    }
}
