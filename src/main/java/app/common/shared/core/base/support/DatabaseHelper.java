package app.common.shared.core.base.support;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Owns tbl_HistoryConnection, read by History_connection: id, the text columns it lists, and the
 * Date of each row as yyyy-MM-dd (column 7).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Version 1 with a no-op onUpgrade: a schema change here is not applied to an existing
     * database file.
     */
    public DatabaseHelper(Context context) {
        super(context, "db_history_connection.sqlite", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Date is the seventh column and is kept as text in yyyy-MM-dd form. column8 follows it,
        // so column order cannot be read from the names alone.
        db.execSQL("CREATE TABLE tbl_HistoryConnection (id INTEGER PRIMARY KEY AUTOINCREMENT, column1 TEXT,"
                + " column2 TEXT, column3 TEXT, column4 TEXT, column5 TEXT, column6 TEXT, Date TEXT, column8 TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
