package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import androidx.appcompat.app.AppCompatActivity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;

import app.common.shared.core.base.support.CalendarIconClickListener;
import app.common.shared.core.base.support.DatabaseHelper;
import app.common.shared.core.base.support.DateButtonClickListener;
import app.common.shared.core.base.support.HistoryAdListener;
import app.common.shared.core.base.support.HistoryAdapter;
import app.common.shared.core.base.support.HistoryBackClickListener;
import app.common.shared.core.base.support.HistoryEntry;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Lists connection history rows for one day, chosen with a date picker and defaulting to today.
 * The banner uses a fixed size, and its listener is HistoryAdListener.
 */
public class History_connection extends AppCompatActivity {

    public Button dateButton;
    public String selectedDate;
    public int day, month, year;
    public ArrayList<HistoryEntry> entries;

    public AdView adView;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_connection);

        findViewById(R.id.imageView9).setOnClickListener(new HistoryBackClickListener(this));

        entries = new ArrayList<HistoryEntry>();

        dateButton = findViewById(R.id.button3);

        dateButton.setOnClickListener(new DateButtonClickListener(this));

        findViewById(R.id.imageView11).setOnClickListener(new CalendarIconClickListener(this));

        long date = System.currentTimeMillis();

        // The button text uses spaced separators. The query string has none, so only selectedDate
        // and the loadHistory argument must match the stored Date format.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy - MM - dd");
        String dateString1 = sdf1.format(date);

        dateButton.setText(dateString1);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        selectedDate = sdf.format(date);

        // This yields the same value as selectedDate, in yyyy-MM-dd form. Today's rows are loaded
        // at startup.
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = sdf2.format(date);
        loadHistory(dateString);


        this.interstitialAd = new InterstitialAd(this);
        // Ad request for this ad unit
        AdRequest adRequest = b.a.c.a.a_2.a(this.interstitialAd, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        this.interstitialAd.a_4.a(adRequest.a);
        this.adView = new AdView(this);
        this.adView.setAdSize(AdSize.BANNER);
        AdRequest adRequest1 = b.a.c.a.a_2.a(this.adView, "YOUR_BANNER_AD_UNIT_ID");
        this.adView.loadAd(adRequest1);
        this.adView.setAdListener(new HistoryAdListener(this));

    }

    @Override
    public void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    /**
     * Seeds the picker with today's date. month is 0-based here, as Calendar returns it, and
     * DatePickerDialog expects it that way.
     */
    public void showDatePicker() {
        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);
        // The id 1 must match the case in onCreateDialog. Any other id makes onCreateDialog return
        // null.
        showDialog(1);
    }

    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {

            case 1:

                return new DatePickerDialog(this,
                        dateSetListener, year, month, day);
        }
        return null;
    }

    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            History_connection.this.year = year;
            // The picker reports months 0-based, so 1 is added. After this, the month field is
            // 1-based, unlike its value in showDatePicker.
            month = monthOfYear + 1;
            day = dayOfMonth;
            String month1;
            month1 = String.valueOf(month);
            // Month and day are zero-padded to two digits, so that 2024-3-5 becomes 2024-03-05 and
            // matches the stored yyyy-MM-dd text.
            if (month < 10) {
                month1 = "0" + month;
            }
            String day1;
            day1 = String.valueOf(day);
            if (day < 10) {
                day1 = "0" + day;
            }
            String year1;
            year1 = String.valueOf(year);
            String dateString1 = year1 + " - " + month1 + " - " + day1;
            dateButton.setText(dateString1);
            selectedDate = year1 + "-" + month1 + "-" + day1;
            loadHistory(year1 + "-" + month1 + "-" + day1);
        }
    };

    /**
     * Rebuilds the list for one exact Date string, newest id first. Any query or read exception is
     * swallowed, which leaves whatever rows were read before the failure, or none.
     */
    public final void loadHistory(String date) {

        if (entries.size() > 0) {
            entries.clear();
        }
        DatabaseHelper dbHelper = new DatabaseHelper(this);
        ArrayList<HistoryEntry> data = new ArrayList<HistoryEntry>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        try {
            Cursor c = db.rawQuery("select * from tbl_HistoryConnection where Date = ?  ORDER BY id DESC", new String[]{date});
            // On an empty result, moveToFirst leaves the cursor after the last row, so the loop
            // body never runs.
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                HistoryEntry row = new HistoryEntry();
                // Columns 0 and 7 are read but discarded. HistoryEntry has no column7 and no id
                // set here.
                c.getInt(0);
                row.column1 = c.getString(1);
                row.column2 = c.getString(2);
                row.column3 = c.getString(3);
                row.column4 = c.getString(4);
                row.column5 = c.getString(5);
                row.column6 = c.getString(6);
                c.getString(7);
                row.column8 = c.getString(8);
                data.add(row);
                c.moveToNext();
            }
            c.close();
            db.close();
        } catch (Exception e) {
        }

        // entries is replaced, not filled, so the clear above only matters for the old list
        // object.
        entries = data;

        final ArrayAdapter<HistoryEntry> adapter = new ArrayAdapter<HistoryEntry>(this, android.R.layout.activity_list_item, entries);

        final ListView lv = findViewById(R.id.listview);
        // A plain ArrayAdapter is always set first, which empties the view when there are no rows.
        // HistoryAdapter replaces it only when rows exist.
        lv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if (entries.size() > 0) {
            lv.setAdapter(new HistoryAdapter(this, entries));
        }
    }



    /**
     * This starts MainActivity without finishing this screen. Unlike the finish screens, it makes
     * no interstitial call.
     */
    public final void returnToMain() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    public static void closeAndReturn(History_connection history_connection) {
        history_connection.returnToMain();
    }

    @Override
    public void onBackPressed() {
        // Back duplicates returnToMain directly and does not finish this activity.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }
}
