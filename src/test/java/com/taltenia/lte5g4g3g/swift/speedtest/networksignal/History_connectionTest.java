package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import app.common.shared.core.base.support.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class History_connectionTest {

    private static void add(SQLiteDatabase db, String name, String date) {
        ContentValues row = new ContentValues();
        row.put("column1", name);
        // Every row has the same address, so rows differ only by name and date.
        row.put("column2", "192.168.0.1");
        row.put("Date", date);
        db.insert("tbl_HistoryConnection", null, row);
    }

    private static String firstRow(ListView list) {
        return ((TextView) list.getAdapter().getView(0, null, list)).getText().toString();
    }

    @Test
    public void listsTodaysRowsThenThoseOfThePickedDate() {
        // Dates are stored as yyyy-MM-dd text, so today's rows must be written in that format to
        // match.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        add(db, "Home", today);
        add(db, "Office", today);
        add(db, "Cafe", "2024-03-05");
        db.close();

        History_connection screen = Robolectric.buildActivity(History_connection.class).setup().get();
        ListView list = screen.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        // Office, the later insert, is expected first.
        assertEquals("Office\n192.168.0.1", firstRow(list));

        screen.findViewById(R.id.button3).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based: 2 is March, matching the 2024-03-05 row.
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The button shows the picked date as "yyyy - MM - dd", with spaced dashes and two-digit
        // month and day.
        assertEquals("2024 - 03 - 05", ((Button) screen.findViewById(R.id.button3)).getText().toString());
        // Picking a date replaces the list with only that date's rows.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Cafe\n192.168.0.1", firstRow(list));
    }
}
