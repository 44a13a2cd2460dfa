/*
 * Shows one app's received and sent bytes over WiFi and mobile for a date range passed in the
 * intent, along with the app's icon and name. onCreate reads the package, name, filter type and
 * start and end milliseconds from the extras, resolves the package's uid and starts
 * AppUsageLoadTask. The task queries the per-uid totals in the background, storing them in the
 * activity fields and in its own sums, and then fills the text views. onBackPressed returns to
 * Sortby_ListApplication with the same filter type and dates.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.AdHelper;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.MainActivity;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;

import base.BaseActivity;
import app.networkusage.NetworkUsageUtils;
import app.networkusage.TrafficTotals;
import app.util.AppInitializer;

import java.text.SimpleDateFormat;

public class Sortby_AppUsageByTime extends BaseActivity {
    /**
     * Stays 0 until onCreate resolves it from appPackage; the task starts only after that lookup
     * succeeds.
     */
    public int appUid = 0;
    public int filterType = 0;
    public String appName;
    public String appPackage;
    /**
     * Start and end in milliseconds, read with Bundle.getLong, which gives 0 for a missing key.
     */
    public Long startDate;
    public Long endDate;
    /**
     * Written by doInBackground and read by onPostExecute; these stay null until the task has run.
     */
    public Long wifiReceived;
    public Long wifiSent;
    public Long cellReceived;
    public Long cellSent;

    public final class AppUsageLoadTask extends AsyncTask<Void, Void, Void> {
        public AlertDialog progressDialog = null;
        public long totalReceived = 0;
        public long totalSent = 0;
        public Drawable icon = null;
        public long wifiTotal = 0;
        public long cellTotal = 0;

        @Override

        public final void onPreExecute() {//this function takes place out of background thread
            progressDialog = NetworkUsageUtils.showLoadingDialog(Sortby_AppUsageByTime.this);
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void[] args) {
            TrafficTotals wifi = NetworkUsageUtils.getWifiDetailUsage(Sortby_AppUsageByTime.this, startDate, endDate, appUid);
            // The Long fields are unboxed when summed, so each must be set before the addition
            // that uses it.
            wifiReceived = wifi.rxBytes;
            wifiSent = wifi.txBytes;
            wifiTotal = wifiReceived + wifiSent;
            TrafficTotals cell = NetworkUsageUtils.getMobileDetailUsage(Sortby_AppUsageByTime.this, startDate, endDate, appUid);
            cellReceived = cell.rxBytes;
            cellSent = cell.txBytes;
            cellTotal = cellReceived + cellSent;
            // Example: WiFi 300 received and 100 sent, mobile 50 received and 20 sent, gives
            // wifiTotal 400, cellTotal 70, totalReceived 350 and totalSent 120.
            totalReceived = cellReceived + wifiReceived;
            totalSent = wifiSent + cellSent;
            try {
                icon = getPackageManager().getApplicationIcon(appPackage);
            } catch (Exception e) {
                // the icon stays null when it cannot be loaded
            }
            return null;
        }

        @Override
        public final void onPostExecute(final Void result) {
            ((ImageView) findViewById(R.id.imageView10)).setImageDrawable(icon);
            ((TextView) findViewById(R.id.textView45)).setText(appName);
            ((TextView) findViewById(R.id.textView46)).setText(new SimpleDateFormat("MMM d, yyyy").format(startDate));
            ((TextView) findViewById(R.id.textView59)).setText("to : " + new SimpleDateFormat("MMM d, yyyy").format(endDate));
            ((TextView) findViewById(R.id.textView48)).setText(NetworkUsageUtils.formatBytes(totalReceived));
            ((TextView) findViewById(R.id.textView50)).setText(NetworkUsageUtils.formatBytes(totalSent));

            //data usage
            ((TextView) findViewById(R.id.textView54)).setText(NetworkUsageUtils.formatBytes(wifiReceived));
            ((TextView) findViewById(R.id.textView53)).setText(NetworkUsageUtils.formatBytes(wifiSent));
            ((TextView) findViewById(R.id.textView52)).setText(NetworkUsageUtils.formatBytes(wifiTotal));

            ((TextView) findViewById(R.id.textView62)).setText(NetworkUsageUtils.formatBytes(cellReceived));
            ((TextView) findViewById(R.id.textView60)).setText(NetworkUsageUtils.formatBytes(cellSent));
            ((TextView) findViewById(R.id.textView63)).setText(NetworkUsageUtils.formatBytes(cellTotal));

            progressDialog.dismiss();
            super.onPostExecute(result);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.init(this);
        setContentView(R.layout.activity_sortby_app_usage_by_time);
        // Without extras the main screen is started, but this activity stays open and still runs
        // the listener and ad setup below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            filterType = bundle.getInt("TYPE");
            appName = bundle.getString("appName");
            appPackage = bundle.getString("appPackage");
            startDate = bundle.getLong("l_datestart");
            endDate = bundle.getLong("l_dateend");
            try {
                // The uid is required for the per-app queries; an unknown package closes the
                // screen.
                appUid = getPackageManager().getApplicationInfo(appPackage, 0).uid;
            } catch (PackageManager.NameNotFoundException e) {
                // Returning skips the back-button and ad setup below, since the activity is
                // closing.
                finish();
                return;
            }
            // The task reads appUid, appPackage and both dates, so it is started only after all of
            // them are set.
            new Sortby_AppUsageByTime.AppUsageLoadTask().execute();
        } else {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
        }
        findViewById(R.id.imageView4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Get shared preferences
        SharedPreferences prefs = getSharedPreferences("Cellular signal strength meter", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        int premiumVal = prefs.getInt("Premium", 0);


        // Same ad rule as the other screens, except that with remove-ads on, the native ad
        // template view is hidden.
        if (premiumVal == 0) {

            boolean removeAdsStatus = prefs.getBoolean("isRemoveAd", false);
            if (!removeAdsStatus) {
                AdHelper.initAds(this);
                AdHelper.loadInterstitialAd(this);
                AdHelper.loadNativeAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView my_template = findViewById(R.id.my_template);
                my_template.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // TYPE and both dates are passed back, so the list screen opens with the same filter and
        // range it had.
        Intent intent = new Intent(getApplicationContext(), Sortby_ListApplication.class);
        intent.putExtra("TYPE", filterType);
        intent.putExtra("l_datestart", startDate);
        intent.putExtra("l_dateend", endDate);
        AdHelper.showInterstitialThenStart(Sortby_AppUsageByTime.this, intent);
    }


}
