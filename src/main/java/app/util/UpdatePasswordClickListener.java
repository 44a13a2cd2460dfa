package app.util;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Overwrites the stored password of the most recent saved row for an SSID.
 */
public final class UpdatePasswordClickListener implements View.OnClickListener {
    public final WifiListAdapter adapter;
    public final EditText passwordField;
    public final AlertDialog dialog;
    public final String ssid;

    public UpdatePasswordClickListener(AlertDialog dialog, EditText passwordField, WifiListAdapter adapter, String ssid) {
        this.adapter = adapter;
        this.passwordField = passwordField;
        this.dialog = dialog;
        this.ssid = ssid;
    }

    @Override
    public final void onClick(View v) {
        String password = passwordField.getText().toString();
        Context context = adapter.context;
        // A blank or whitespace-only entry keeps the dialog open and shows a toast.
        if (password.trim().length() == 0) {
            Toast.makeText(context, "Input password", Toast.LENGTH_SHORT).show();
        } else {
            dialog.dismiss();
            final ConnectionDatabaseHelper dbHelper = new ConnectionDatabaseHelper(context);
            try {
                final ContentValues values = new ContentValues();
                // If no row matches, the blank record has id 0 and the update changes nothing; a
                // null record throws and the update is skipped silently. The lookup closes the
                // database, so it runs before the database is opened for the update.
                final int id = dbHelper.findLatestBySsid(ssid).id;
                final SQLiteDatabase database = dbHelper.getWritableDatabase();
                values.put("Connect_password", password);
                database.update("tbl_Hist_Connect", values, "id = ?", new String[]{Integer.toString(id)});
                database.close();
            } catch (Exception e) {
            }
        }
    }
}
