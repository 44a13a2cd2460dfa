/*
 * SQLite helper for saved network connections, stored in one table with an autoincrement id. Each
 * row stores a name, two coordinate strings, an SSID, a password and a note. Rows are written by
 * the save and update click handlers, and the two SSID lookups here read them back. Each lookup
 * closes the database when it finishes normally, so callers reopen it for any later work.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class ConnectionDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Column order here fixes the cursor indexes 0 to 6 that both lookups read by position.
     */
    public final String createTableSql =
        "CREATE TABLE tbl_Hist_Connect" +
            "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL " +
                ",Connect_name TEXT " +
                ",Connect_pox TEXT " +
                ",Connect_poy TEXT " +
                ",Connect_ssid TEXT " +
                ",Connect_password TEXT " +
                ",Connect_note TEXT " +
            ")";

    /**
     * Collects matching rows into a list and returns true if it is non-empty. Any exception,
     * including one from the query, is swallowed and gives false. Example: two rows with the same
     * SSID give a list of size 2, so true.
     */
    public final Boolean hasSavedSsid(String ssid) {
        Boolean hasSaved = false;
        SQLiteDatabase db = getReadableDatabase();
        try {
            Cursor cursor = db.rawQuery("select * from tbl_Hist_Connect where Connect_ssid = ?", new String[]{ssid});
            // On an empty result the cursor counts as after the last row, so the loop body never
            // runs.
            cursor.moveToFirst();
            ArrayList<ConnectionRecord> recordsWithSameSsid = new ArrayList<>();
            while (!cursor.isAfterLast()) {
                ConnectionRecord record = new ConnectionRecord();
                record.id = cursor.getInt(0);
                // Only id and password are kept in the record; the other columns are read and
                // dropped.
                String name = cursor.getString(1);
                String pox = cursor.getString(2);
                String poy = cursor.getString(3);
                String record_ssid = cursor.getString(4);
                record.password = cursor.getString(5);
                String note = cursor.getString(6);
                recordsWithSameSsid.add(record);
                cursor.moveToNext();
            }
            if (recordsWithSameSsid.size() > 0) {
                hasSaved = true;
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
        }

        return hasSaved;
    }

    public final ConnectionRecord findLatestBySsid(String ssid) {
        SQLiteDatabase db = getReadableDatabase();
        ConnectionRecord latestRecordWithSsid = null;
        // ORDER BY id DESC LIMIT 1 picks the most recently inserted row for the SSID, since
        // autoincrement ids only grow.
        try (Cursor cursor = db.rawQuery("select * from tbl_Hist_Connect where Connect_ssid = ? ORDER BY id DESC LIMIT 1", new String[]{ssid})) {
            cursor.moveToFirst();
            // the record is created before reading, so an empty result still yields a blank record
            latestRecordWithSsid = new ConnectionRecord();
            latestRecordWithSsid.id = cursor.getInt(0);
            String name = cursor.getString(1);
            String pox = cursor.getString(2);
            String poy = cursor.getString(3);
            String record_ssid = cursor.getString(4);
            latestRecordWithSsid.password = cursor.getString(5);
            String note = cursor.getString(6);
            cursor.close();
            db.close();
        } catch (Exception e) {
            // an empty result throws on the first read; the cursor is closed by the try
            db.close();
        }

        // Null only when the query itself throws; otherwise a record, possibly blank with id 0.
        return latestRecordWithSsid;
    }

    public ConnectionDatabaseHelper(Context context) {
        // The database file name and schema version 2 are fixed here; a higher stored version path
        // goes through onUpgrade.
        super(context, "db_connection.sqlite", null, 2);
        getWritableDatabase(); // on Create will be called
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        try {
            // Runs only when the database file is first created; a failure is printed, not thrown.
            db.execSQL(createTableSql);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // For versions 1 and 2 the create statement is tried again; if the table already exists,
        // the error is swallowed and existing rows stay.
        if( oldVersion==1 || oldVersion==2 ){
            try{
                db.execSQL(createTableSql);
            }catch (Exception e){}
        }
    }
}
