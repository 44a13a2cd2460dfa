/*
 * Lists installed applications one at a time, splitting them between a launchable list shown in
 * the ListView and a second list of the rest, and shows an adaptive banner ad. onCreate takes a
 * snapshot of installed apps, stores its size in total and starts a LoadAppsTask. Each task
 * handles the entry at index in the background, advances index and, back on the UI thread, starts
 * the next task until every entry has been handled. On resume, a package named in
 * lastRemovedPackage is checked and, if no longer installed, removed from the list chosen by
 * pendingAction 1 or 3.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import helpers.AdsInitializer;
import helpers.AppItem;
import helpers.AppListAdapter;
import helpers.AppClickListener;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import androidx.appcompat.app.AppCompatActivity;

public class N_CleanMemory extends AppCompatActivity {

    /**
     * Hidden together with progressText once every entry has been processed.
     */
    public ProgressBar progressBar;
    public TextView progressText;

    public com.google.android.gms.ads.AdView adView;
    /**
     * Backs appAdapter and so the ListView; holds apps with a launch intent and non-zero flags,
     * except this app's own package.
     */
    public ArrayList<AppItem> launchableApps;
    public ListView listView;
    /**
     * Apps with no launch intent or with flags of 0; appAdapter does not show this list.
     */
    public ArrayList<AppItem> otherApps;
    /**
     * Taken once in onCreate; index walks it from 0 to total-1.
     */
    public List<ApplicationInfo> installedApps;
    public AppListAdapter appAdapter;

    /**
     * Position of the next installedApps entry to process; each LoadAppsTask advances it after
     * loadAppInfo.
     */
    public int index = 0;
    public int total = 0;
    /**
     * Package whose presence onResume checks; an empty string means nothing is pending.
     */
    public String lastRemovedPackage = "";
    /**
     * Chooses which list onResume updates: 1 for launchableApps, 3 for otherApps.
     */
    public int pendingAction = 1;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AdsInitializer.init(this);
        setContentView(R.layout.activity_n__clean_memory);
        this.progressText = findViewById(R.id.textView89);
        this.progressBar = findViewById(R.id.progressBar2);
        this.launchableApps = new ArrayList<>();
        this.otherApps = new ArrayList<>();
        findViewById(R.id.imageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                N_CleanMemory.this.startActivity(new Intent(N_CleanMemory.this.getApplicationContext(), MainActivity.class));
                N_CleanMemory.this.finish();
            }
        });

        this.adView = new com.google.android.gms.ads.AdView(this);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // The adaptive banner width is in dp, the screen width in pixels divided by density: 1080
        // px at density 3.0 gives 360 dp.
        this.adView.setAdSize(com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density)));

        this.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        com.google.android.gms.ads.AdRequest.Builder requestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest(requestBuilder);
        this.adView.loadAd(adRequest);
        this.adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public final void onAdLoaded() {
                // The ad view is placed in re_ads only after an ad loads; removeAllViews first
                // detaches it from the container, so a later load does not add it twice.
                ViewGroup viewGroup = N_CleanMemory.this.findViewById(R.id.re_ads);
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                    viewGroup.addView(N_CleanMemory.this.adView);
                }
            }
        });
        this.installedApps = getPackageManager().getInstalledApplications(0);
        total = this.installedApps.size();
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.activity_list_item, this.launchableApps);
        this.listView = findViewById(R.id.listapp);
        this.listView.setAdapter(arrayAdapter);
        this.appAdapter = new AppListAdapter(getApplicationContext(), this.launchableApps);
        this.listView.setAdapter(this.appAdapter);
        this.appAdapter.notifyDataSetChanged();
        this.listView.setOnItemClickListener(new AppClickListener(this));
        // Starts the chain; only one task runs at a time because each starts its successor from
        // onPostExecute.
        new LoadAppsTask().execute();
    }

    public final class LoadAppsTask extends AsyncTask<Void, Void, Void> {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void... voidArr) {
            try {
                // loadAppInfo catches its own exceptions, so the increment always runs and the
                // chain cannot stall on a bad entry.
                N_CleanMemory.this.loadAppInfo();
                N_CleanMemory.this.index++;

            } catch (Exception e) {
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            N_CleanMemory.this.appAdapter.notifyDataSetChanged();
            // Continues while index is at most total-1. With total 3, the third task leaves index
            // at 3, so the progress views are hidden. With no installed apps, the first task fails
            // inside loadAppInfo, index becomes 1 and the chain stops.
            if(N_CleanMemory.this.index <= N_CleanMemory.this.total-1){
                N_CleanMemory.this.progressText.setText(N_CleanMemory.this.index + "/" + N_CleanMemory.this.total);
                new LoadAppsTask().execute();
            }else{
                N_CleanMemory.this.progressText.setVisibility(View.GONE);
                N_CleanMemory.this.progressBar.setVisibility(View.GONE);
            }

            super.onPostExecute(result);
        }
    }

    /**
     * True when the package manager still returns an entry; GET_UNINSTALLED_PACKAGES also matches
     * packages removed with their data kept. Any lookup failure gives false.
     */
    public final Boolean isInstalled(String pkg){
        Boolean installed;
        try{
            installed = getPackageManager().getApplicationInfo(pkg, PackageManager.GET_UNINSTALLED_PACKAGES) != null;
        }catch (Exception e){
            installed = false;
        }
        return installed;
    }


    /**
     * Classifies installedApps entry at index into one of the two lists with its icon, label,
     * version and formatted size. It runs on the background thread; any exception ends the call
     * without adding an item.
     */
    public final void loadAppInfo() {
        String version = "";
        try {
            ApplicationInfo applicationInfo = this.installedApps.get(this.index);
            PackageManager packageManager = getPackageManager();
            // Goes to otherApps when there is no launch intent or the flags are 0; the launchable
            // branch needs both a launch intent and at least one flag set.
            if (packageManager.getLaunchIntentForPackage(applicationInfo.packageName) == null || applicationInfo.flags == 0) {

                Drawable loadIcon = applicationInfo.loadIcon(packageManager);
                String appName = applicationInfo.loadLabel(packageManager).toString();
                String packageName = applicationInfo.packageName.toString();
                String name = applicationInfo.getClass().getName();
                try {
                    // version stays "" when package info cannot be read.
                    version = getPackageManager().getPackageInfo(packageName, 0).versionName;
                } catch (Exception e) {

                }
                AppItem appItem = new AppItem();
                appItem.appName = appName;
                appItem.packageName = name;
                appItem.icon = loadIcon;

                appItem.version = version;
                appItem.size = formatSize(0L);
                appItem.packageName = packageName;
                // otherApps does not back appAdapter, so it is appended directly from the
                // background thread.
                otherApps.add(appItem);
            }else{

                Drawable loadIcon = applicationInfo.loadIcon(packageManager);
                String appName = applicationInfo.loadLabel(packageManager).toString();
                String packageName = applicationInfo.packageName.toString();
                String name = applicationInfo.getClass().getName();
                long apkSize = 0;
                PackageManager contextPackageManager = getApplicationContext().getPackageManager();
                try {
                    ApplicationInfo apkInfo = contextPackageManager.getApplicationInfo(packageName, PackageManager.GET_SHARED_LIBRARY_FILES);
                    // The size is the length of the file at publicSourceDir; if the package has
                    // gone it stays 0 and formats as "0 Bytes".
                    apkSize = new File(apkInfo.publicSourceDir).length();
                } catch (PackageManager.NameNotFoundException e) {

                }
                try {
                    version = getPackageManager().getPackageInfo(packageName, 0).versionName;
                } catch (Exception e) {

                }
                AppItem appItem = new AppItem();
                appItem.appName = appName;
                appItem.packageName = name;
                appItem.icon = loadIcon;

                appItem.version = version;
                appItem.size = formatSize(apkSize);
                appItem.packageName = packageName;
                // This app's own package is left out of the launchable list. The list backs the
                // adapter, so the row is added and announced on the UI thread.
                if(!packageName.equals(getApplication().getPackageName())){
                    runOnUiThread(() -> { launchableApps.add(appItem); appAdapter.notifyDataSetChanged(); });
                }

            }

        } catch (Exception e) {

        }
    }

    /**
     * Formats a byte count in base-1024 units with at most two decimals and thousands grouping.
     * Zero or negative input returns "0 Bytes" before log10 is taken. For example 1536 gives
     * exponent 1 and "1.5 kB", while 1000 stays below 1024, gives exponent 0 and "1,000 Bytes".
     */
    public static String formatSize(long bytes) {
        if (bytes <= 0) {
            return "0 Bytes";
        }
        String[] units = {"Bytes", "kB", "MB", "GB", "TB"};
        // Exponent is the whole part of log base 1024: 5,242,880 bytes gives a ratio near 2.23, so
        // exponent 2 and "5 MB".
        int exponent = (int) (Math.log10(bytes) / Math.log10(1024.0d));
        return new DecimalFormat("#,##0.##").format(bytes / Math.pow(1024.0d, exponent)) + " " + units[exponent];
    }

    @Override
    public final void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    @Override
    public final void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
        // The pending package is examined once; the field is cleared afterwards whether or not
        // anything was removed.
        if(lastRemovedPackage!=""){
            if(pendingAction == 1){
                if(!isInstalled(lastRemovedPackage)){
                    launchableApps.remove(indexOfPackage(lastRemovedPackage,launchableApps));
                }
            }else if(pendingAction == 2){
                if(!isInstalled(lastRemovedPackage)){
                    indexOfPackage(lastRemovedPackage, null);
                    throw null;
                }
            }else if(pendingAction == 3){
                if(!isInstalled(lastRemovedPackage)){
                    otherApps.remove(indexOfPackage(lastRemovedPackage,otherApps));
                }
            }
            lastRemovedPackage = "";

        }

        // The adapter is refreshed on every resume, whether or not a row was removed.
        this.appAdapter.notifyDataSetChanged();

    }


    /**
     * Linear search comparing each item's packageName; returns the position of the first match, or
     * -1 when none matches.
     */
    public static int indexOfPackage(String pkgname, ArrayList<AppItem> itemList) {
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).packageName.equals(pkgname)) {

                return i;
            }
        }

        return -1;
    }
}
