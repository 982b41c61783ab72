/*
 * Stores entries in one database table. The constructor wraps the context in a DatabaseContext,
 * builds a DatabaseHelper for the table name and may create the table. Protected helpers give
 * subclasses insert, paged and filtered queries and delete by _id, for their saveEntry, loadPage
 * and remove. All access goes through the single helper field; only isOpen and close are
 * synchronized.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

public abstract class BaseDbTable {
    private DatabaseHelper helper;

    public BaseDbTable(Context context, String tableName, String createSql) {
        DatabaseContext dbContext = new DatabaseContext(context);
        this.helper = new DatabaseHelper(dbContext, tableName);
        // createSql runs only when getDatabasePath returns a non-null path for this name.
        // Otherwise the helper exists, but the table is not created here.
        if(dbContext.getDatabasePath(".confd") != null) {
            this.initTable(createSql);
        }

    }

    private void initTable(String createSql) {
        this.helper.createTable(createSql);
    }

    protected long insert(ContentValues values) {
        return this.helper.insert(null, values);
    }

    public abstract long saveEntry(String first, String second);

    // the limit clause is written as "offset, count"
    protected Cursor queryPage(String orderColumn, int count, int offset) {
        // For example, count 20 and offset 40 give the limit "40, 20", which is rows 41 to 60 with
        // the highest orderColumn values first.
        return this.helper.query(null, null, null, null, null, orderColumn + " desc", offset + ", " + count);
    }

    protected Cursor queryByColumn(String column, String value, String orderColumn, int limit) {
        String selection = column + "=? ";
        String[] selectionArgs = new String[]{value};
        return this.helper.query(null, selection, selectionArgs, null, null, orderColumn + " desc", "" + limit);
    }

    public abstract ArrayList<com.baidu.mobstat.ax> loadPage(int first, int second);

    public synchronized boolean isOpen() {
        return this.helper.isOpen();
    }

    public abstract boolean remove(long id);

    public synchronized void close() {
        this.helper.close();
    }

    protected boolean deleteById(long id) {
        String whereClause = "_id=? ";
        String[] whereArgs = new String[]{"" + id};
        // Returns true when at least one row had this _id. A delete that matches nothing returns
        // false.
        return this.helper.delete(whereClause, whereArgs) != 0;
    }

    public int count() {
        return this.helper.getCount();
    }
}
