/*
 * Lists per-app traffic for a period passed in through intent extras, either Wi-Fi or mobile
 * depending on usageMode. onCreate reads the bounds and TYPE, shows the start date and runs
 * AppUsageLoadTask, which shows a loading dialog, queries NetworkUsageUtils off the main thread
 * into appUsageItems, then binds a new AppUsageAdapter to the list and dismisses the dialog. The
 * Wi-Fi and mobile layouts get WifiModeClickListener and MobileModeClickListener. Back navigation
 * depends on TYPE, and a banner ad is loaded unless preferences turn ads off.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.networkusage.AppTrafficRecord;
import app.networkusage.AppUsageAdapter;
import app.networkusage.NetworkUsageUtils;
import app.util.AppInitializer;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.AdHelper;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.MainActivity;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import androidx.appcompat.app.AppCompatActivity;

public class L_AppUsageByday extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        // After super.onBackPressed finishes the screen, TYPE picks what to reopen: 0 gives
        // Main_DataUsage, 1 gives SortbyDay, and any other value, such as 3 from
        // Customdate_select, starts nothing.
        super.onBackPressed();
        Intent intent;
        if(usageType==0){
            intent=new Intent(getApplicationContext(), Main_DataUsage.class);
            startActivity(intent);
        }else if(usageType==1){
            intent=new Intent(getApplicationContext(), SortbyDay.class);
            startActivity(intent);
        }
    }

    public RelativeLayout wifiDataLayout;
    public RelativeLayout mobileDataLayout;
    public ImageView wifiIcon;
    public ImageView mobileIcon;


    /**
     * Selects the query in AppUsageLoadTask: 0 loads mobile usage and any other value Wi-Fi, so
     * the first load, with the default of 1, is Wi-Fi.
     */
    public int usageMode = 1;
    public long startDate = 0L;
    public long endDate = 0L;
    public ListView appListView;
    public ArrayList<AppTrafficRecord> appUsageItems;
    public AppUsageAdapter appUsageAdapter;
    /**
     * Copy of the TYPE extra; it only steers onBackPressed.
     */
    public int usageType=0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.init(this);
        setContentView(R.layout.activity_lapp_usage_byday);
        appUsageItems = new ArrayList<AppTrafficRecord>();
        appListView = findViewById(R.id.listview_app);
        TextView dateText = this.findViewById(R.id.textView13);

        this.wifiDataLayout = findViewById(R.id.re_data_wifi);
        this.mobileDataLayout = findViewById(R.id.re_data_mobile);
        this.wifiIcon = findViewById(R.id.imageView5);
        this.mobileIcon = findViewById(R.id.imageView6);
         // Only the mobile icon is hidden at start, while usageMode begins at 1, the Wi-Fi query.
         this.mobileIcon.setVisibility(View.INVISIBLE);

        this.wifiDataLayout.setOnClickListener(new WifiModeClickListener(this));
        this.mobileDataLayout.setOnClickListener(new MobileModeClickListener(this));

        final Bundle extras = getIntent().getExtras();
        // Without extras no load runs and MainActivity is started with this screen still open
        // beneath it; with extras present but keys absent, getLong and getInt give 0.
        if (extras != null) {
            this.startDate = extras.getLong("l_datestart");
            this.endDate = extras.getLong("l_dateend");
            this.usageType =extras.getInt("TYPE");

            final SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMM d, yyyy");
            // Only the start bound is shown; format takes the long as milliseconds because
            // DateFormat.format accepts a Number.
            dateText.setText(dateFormat.format(this.startDate));

            // A fresh task is made for each load, since an AsyncTask instance can be executed only
            // once.
            new AppUsageLoadTask().execute();
        }else{
            Intent intent=new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
        }
        findViewById(R.id.imageView4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        SharedPreferences sharedPref = getSharedPreferences("Cellular signal strength meter", 0);
        SharedPreferences.Editor editor = sharedPref.edit();
        int temp= sharedPref.getInt("Premium",0);
        if(temp==0){
            boolean checkVip=sharedPref.getBoolean("isRemoveAd",false);
            if(checkVip==false){
                AdHelper.initAds(this);
                // A banner ad is used here; with isRemoveAd set, only a log line is written and
                // nothing is hidden.
                AdHelper.loadBannerAd(this);

            }else {
                Log.d("RemoveAds","Remove ads On");

            }
        }
    }
    /**
     * Loads the app list off the main thread; onPreExecute and onPostExecute run on the main
     * thread, so the dialog and the adapter are touched only there.
     */
    public final class AppUsageLoadTask
     extends AsyncTask<Void, Void, Void>
    {
        public final L_AppUsageByday outer = L_AppUsageByday.this;
        public AlertDialog progressDialog;

        public AppUsageLoadTask()
        {
            this.progressDialog = null;
        }

        public void onPreExecute()
        {
            // Shown before doInBackground starts and dismissed in onPostExecute once the list is
            // bound.
            this.progressDialog = NetworkUsageUtils.showLoadingDialog(L_AppUsageByday.this);
            super.onPreExecute();
        }

        public Void doInBackground(Void... args)
        {
            if (L_AppUsageByday.this.appUsageItems != null && L_AppUsageByday.this.appUsageItems.size() > 0) {
                L_AppUsageByday.this.appUsageItems.clear();
            }
            // usageMode is read once here on the background thread, so a change after this point
            // applies only to the next load; either branch replaces appUsageItems with the list
            // the query returns.
            if (L_AppUsageByday.this.usageMode==0) {
                L_AppUsageByday.this.appUsageItems =NetworkUsageUtils.getMobileAppUsage(L_AppUsageByday.this, L_AppUsageByday.this.startDate, L_AppUsageByday.this.endDate);
            }else {
                L_AppUsageByday.this.appUsageItems = NetworkUsageUtils.getWifiAppUsage(L_AppUsageByday.this, L_AppUsageByday.this.startDate, L_AppUsageByday.this.endDate);
            }
            return null;
        }

        public void onPostExecute(Void result)
        {
            // A new adapter is built over the freshly loaded list each time, replacing any earlier
            // one.
            L_AppUsageByday.this.appUsageAdapter = new AppUsageAdapter(L_AppUsageByday.this, L_AppUsageByday.this.appUsageItems);
            L_AppUsageByday.this.appListView.setAdapter(L_AppUsageByday.this.appUsageAdapter);
            L_AppUsageByday.this.appUsageAdapter.notifyDataSetChanged();
            // The item click listener receives this task and is set again after every load,
            // replacing the previous one.
            L_AppUsageByday.this.appListView.setOnItemClickListener(new AppItemClickListener(this));

            this.progressDialog.dismiss();
            super.onPostExecute(result);
        }

    }
}
