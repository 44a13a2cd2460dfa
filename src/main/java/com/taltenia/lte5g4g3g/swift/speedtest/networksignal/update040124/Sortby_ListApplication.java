/*
 * Shows per-app data use for one date range passed in by Intent extras, with a Wi-Fi/mobile
 * toggle. onCreate reads l_datestart, l_dateend and TYPE, prints the two dates and starts
 * LoadAppsTask. LoadAppsTask fetches the app list off the main thread, then binds it to the
 * ListView with AppUsageItemClickListener. dataMode picks the source: 0 reads mobile usage and any
 * other value reads Wi-Fi. TYPE decides which summary screen back navigation opens.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124;

import android.app.AlertDialog;
import android.content.Context;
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

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.AdHelper;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.MainActivity;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;

import app.networkusage.AppTrafficRecord;
import app.networkusage.AppUsageAdapter;
import app.networkusage.NetworkUsageUtils;
import app.util.AppInitializer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import androidx.appcompat.app.AppCompatActivity;

public class Sortby_ListApplication extends AppCompatActivity {

    public RelativeLayout wifiLayout;
    public RelativeLayout mobileLayout;
    public ImageView wifiCheckIcon;
    public ImageView mobileCheckIcon;

    public ListView appList;
    /**
     * Starts at 1, so the first load reads Wi-Fi usage, which matches the mobile check icon being
     * hidden in onCreate.
     */
    public int dataMode = 1;
    public long startDate=0;
    public long endDate=0;
    /**
     * Records which screen opened this one: onBackPressed maps 0, 1, 2 and 3 to the month, week,
     * year and custom-date screens, and any other value opens nothing extra.
     */
    public int type=0;


    public AppUsageAdapter adapter;
    public ArrayList<AppTrafficRecord> appUsageList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.init(this);

        setContentView(R.layout.activity_sortby_list_application);

        appUsageList = new ArrayList<AppTrafficRecord>();
        appList=findViewById(R.id.listview_app);

        TextView startDateText=findViewById(R.id.textView13);
        TextView endDateText=findViewById(R.id.textView55);
        TextView sort=findViewById(R.id.textView11);

        wifiLayout = this.findViewById(R.id.re_data_wifi);
        mobileLayout = this.findViewById(R.id.re_data_mobile);
        wifiCheckIcon = findViewById(R.id.imageView5);
        mobileCheckIcon = findViewById(R.id.imageView6);
        mobileCheckIcon.setVisibility(View.INVISIBLE);
        wifiLayout.setOnClickListener(new ModeOneClickListener(this));
        mobileLayout.setOnClickListener(new ModeZeroClickListener(this));

        Bundle extras = getIntent().getExtras();
        // Without extras there is no range to query, so no task starts and the main screen is
        // opened instead, without finishing this activity.
        if(extras!=null){
            // Bundle.getLong and getInt return 0 for a missing key, so an absent date falls back
            // to epoch millis 0 and an absent TYPE to 0.
            startDate=extras.getLong("l_datestart");
            endDate=extras.getLong("l_dateend");
            type=extras.getInt("TYPE");
            // SimpleDateFormat built this way uses the device's default locale for the month name
            // and the default time zone for the day.
            SimpleDateFormat dateFormat=new SimpleDateFormat("MMM d, yyyy");
            startDateText.setText(dateFormat.format(startDate));
            endDateText.setText(dateFormat.format(endDate));

            (new Sortby_ListApplication.LoadAppsTask()).execute();
        }else{
            startActivity(new Intent(getApplicationContext(),MainActivity.class));
        }

        findViewById(R.id.imageView4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        SharedPreferences sharedpreferences = getSharedPreferences("Cellular signal strength meter", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        int isPremium= sharedpreferences.getInt("Premium",0);

        // Ads are initialised and the banner is loaded only when the stored Premium int is 0 and
        // isRemoveAd is false; the remove-ads case only logs.
        if (isPremium==0) {

            boolean isRemoveAds = sharedpreferences.getBoolean("isRemoveAd",false);
            if (!isRemoveAds)
            {
                AdHelper.initAds(Sortby_ListApplication.this);
                AdHelper.loadBannerAd(Sortby_ListApplication.this);
            } else {
                Log.d("RemoveAds","Remove ads On");
            }
        }
    }

    /**
     * Each run reads whichever dataMode is current when doInBackground runs, replaces appUsageList
     * with the helper's result and builds a new adapter for it.
     */
    public class LoadAppsTask extends AsyncTask<Void,Void,Void> {
        public final Sortby_ListApplication outer = Sortby_ListApplication.this;

        public AlertDialog progressDialog = null;

        @Override
        public void onPreExecute()
        {
            progressDialog = NetworkUsageUtils.showLoadingDialog(Sortby_ListApplication.this);
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            // clear data
            if(appUsageList != null && appUsageList.size() > 0) {
                appUsageList.clear();
            }
            // get app usage by application
            if(dataMode == 0) {
                appUsageList = NetworkUsageUtils.getMobileAppUsage(Sortby_ListApplication.this,startDate,endDate);
            } else {
                appUsageList = NetworkUsageUtils.getWifiAppUsage(Sortby_ListApplication.this,startDate,endDate);
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {

            // A new adapter is made on every run because doInBackground points appUsageList at the
            // list the helper returns, not at the list an older adapter holds.
            adapter = new AppUsageAdapter(Sortby_ListApplication.this,appUsageList);
            appList.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            // click on item
            appList.setOnItemClickListener(new AppUsageItemClickListener(this));
            // dismis progress dialog
            progressDialog.dismiss();

            super.onPostExecute(result);
        }
    }

    // Back press listener
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // super.onBackPressed() runs first; the summary screen matching type is then started as a
        // new activity.
        if (type==0){
            startActivity(new Intent(getApplicationContext(), SortbyMonth.class));
        } else if (type==1){
            startActivity(new Intent(getApplicationContext(), Sortby_Weekly.class));
        }else if (type==2){
            startActivity(new Intent(getApplicationContext(), Sortby_Year.class));
        }else if (type==3){
            startActivity(new Intent(getApplicationContext(), Customdate_select.class));
        }
    }
}
