/*
 * Scans external storage on a background task for entries named "cache" and for files ending in
 * ".apk", keeping their paths in two lists. When the task ends, a self-rescheduling runnable adds
 * up the size of one path from each list every 400 ms and updates the totals on screen. When
 * nothing is left to show, the progress bar hides and the clean button appears. Pressing it
 * deletes the checked groups and opens the finish screen; a banner ad follows the activity's
 * pause, resume and destroy.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.a.c.a.a_2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import b.e.a.a.a.a.j;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class N_ScanApp extends AppCompatActivity {
    public double apkSize = 0.0;
    public TextView apkSizeText;
    public ArrayList<String> apkPaths;
    public int apkIndex = 0;
    public ArrayList<String> cachePaths;
    public int cacheIndex = 0;
    public double cacheSize = 0.0;
    public TextView cacheSizeText;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public Handler handler;
    public ProgressBar progressBar;
    public double totalSize = 0.0;
    public TextView pathText;
    public Button cleanButton;
    public void openMainActivity() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
    /**
     * Each path is deleted in its own try block, so one failure does not stop the rest of the
     * group. The cache list is handled before the apk list, and neither list is cleared
     * afterwards.
     */
    public static void deleteCheckedFiles(N_ScanApp app){
        CheckBox cacheCheckBox = app.findViewById(R.id.checkBox3);
        CheckBox apkCheckBox = app.findViewById(R.id.checkBox5);

        if (cacheCheckBox.isChecked()){
            if(app.cachePaths.size() > 0){
                for(int i=0; i< app.cachePaths.size(); i++){
                    String path = app.cachePaths.get(i);
                    File file = new File(path);
                    try{
                        deleteRecursively(file);
                    }catch (Exception e){}
                }
            }
        }
        if(apkCheckBox.isChecked()){
            if(app.apkPaths.size()>0){
                for(int i=0; i<app.apkPaths.size();i++){
                    String path = app.apkPaths.get(i);
                    File file = new File(path);
                    try{
                        deleteRecursively(file);
                    }catch (Exception e){}

                }
            }
        }
        // This activity is not finished here, so it stays on the back stack under the finish
        // screen.
        app.startActivity(new Intent(app.getApplicationContext(), Finish_Junkfile.class));
    }

    /**
     * Plain files in a directory are deleted first and subdirectories are emptied recursively, so
     * the final delete of the directory can succeed, because File.delete removes only empty
     * directories. The result reports only that final delete.
     */
    public static boolean deleteRecursively(File file)
    {
        if (file != null && file.isDirectory()) {
            for (File item : file.listFiles()) {
                if(!item.isDirectory())
                    item.delete();
                else
                    deleteRecursively(item);
            }
        }
        return file.delete();
    }

    public static String formatBytes(double bytes){
        if(bytes <= 0 )
            return "0 Bytes";
        String[] suffixes = new String[]{"Bytes","kB","MB","GB","TB"};
        // The integer part of log base 1024 picks the unit. For 1536 bytes,
        // log10(1536)/log10(1024) is about 1.06, which gives index 1, so 1536/1024 formats as "1.5
        // kB".
        int suffixIndex = (int) (Math.log10(bytes) / Math.log10(1024));
        String newBytesStr = new DecimalFormat("#,##0.##").format(bytes / Math.pow(1024, suffixIndex));
        return newBytesStr + " " + suffixes[suffixIndex];
    }
    /**
     * Sums file lengths depth-first. If a listing throws, the sizes already summed are still
     * returned and the rest of that directory is left out.
     */
    public long computeSize(File file){
        long size = 0;
        try{
            if(file.isDirectory()){
                for(File child: file.listFiles()){
                    size += computeSize(child);
                }
            }else{
                size = file.length();
            }
        }catch (Exception e){}
        return size;
    }

    public void collectApkFiles(File file){
        if(file.isDirectory()){
            // The try wraps the whole loop, so a directory whose listing fails is skipped.
            // Failures inside a child are caught by that child's own call.
            try{
                for(File child: file.listFiles()){
                    // Entries named cache are listed as cache already, so they are not searched again.
                    if(!child.getName().equals("cache"))
                        collectApkFiles(child);
                }
            }catch(Exception e){
            }
        }else{
            String path = file.getPath();
            // Matches ".apk" as the extension of the lower-cased path.
            if(path.toLowerCase().endsWith(".apk"))
                apkPaths.add(file.getPath());
        }
    }
    public void collectCacheFiles(File file){
        if(file.isDirectory()){
            try{
                for(File child: file.listFiles()){
                    // Any entry named "cache" is taken whole and not descended into, so its
                    // contents count through it. The match is case-sensitive.
                    if(child.getName().equals("cache"))
                        cachePaths.add(child.getPath());
                    else
                        collectCacheFiles(child);
                }
            }catch(Exception e){
            }
        }else{
            // Children named "cache" are caught by the loop before any recursion, so this branch
            // applies only when the starting file itself is a file named "cache".
            if(file.getName().equals("cache"))
                cachePaths.add(file.getPath());
        }
    }
    public class JunkScanTask extends AsyncTask {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Object result) {
            // Starts the display loop only after both lists are fully collected, and only while the
            // screen is not destroyed; from then on the runnable keeps itself going.
            if(!isDestroyed())
                updateRunnable.run();
            // onPostExecute runs on the main thread after onCreate has returned, so handler is
            // already set when the runnable posts to it.
            super.onPostExecute(result);
        }
        @Override
        public Object doInBackground(Object[] objects) {
            // Cache paths are collected before apk paths; an apk inside a cache directory is
            // listed under cache only.
            collectCacheFiles(Environment.getExternalStorageDirectory());
            collectApkFiles(Environment.getExternalStorageDirectory());

            return null;
        }
    }
    @Override
    public void onBackPressed() {
        openMainActivity();
    }
    @Override
    public void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        try {
            // Removes the pending tick, so the loop does not post again after destroy.
            handler.removeCallbacks(updateRunnable);
        }catch (Exception e){}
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
    // Shows one scanned cache entry and one apk entry per tick, then reschedules itself.
    public Runnable updateRunnable = new Runnable() {
        public void run() {
            try {
                // Both lists are complete before the first tick, so these indexes only count up to
                // fixed sizes.
                if((cacheIndex < cachePaths.size())){
                    String path = cachePaths.get(cacheIndex);
                    cacheSize += computeSize(new File(path));
                    totalSize += computeSize(new File(path));
                    pathText.setText(""+ path);
                    // formatBytes always yields a number and a unit separated by one space, for
                    // example "1.5 kB" becomes ["1.5", "kB"], and these fill the two total views.
                    String[]totalSplit = formatBytes(totalSize).split(" ");
                    ((TextView) findViewById(R.id.textView30)).setText(totalSplit[0]);
                    ((TextView) findViewById(R.id.textView31)).setText(totalSplit[1]);
                    cacheSizeText.setText(formatBytes(cacheSize));
                    cacheIndex++;
                }else{
                    // Once the cache list is done, this clears the path every tick. The apk branch
                    // below then writes an apk path over it while apks remain.
                    if(cacheIndex == cachePaths.size()){
                        pathText.setText("");
                    }
                }

                if(apkIndex < apkPaths.size()){
                    String path = apkPaths.get(apkIndex);
                    apkSize += computeSize(new File(path));
                    totalSize += computeSize(new File(path));
                    // A 50-character apk path is shown as its first 40 characters followed by
                    // "...". Cache paths are shown in full.
                    if(path.length() > 40)
                        path = path.substring(0,40) + "...";

                    pathText.setText("" + path);
                    String[]totalSplit = formatBytes(totalSize).split(" ");
                    ((TextView) findViewById(R.id.textView30)).setText(totalSplit[0]);
                    ((TextView) findViewById(R.id.textView31)).setText(totalSplit[1]);

                    apkSizeText.setText("" + formatBytes(apkSize));
                    apkIndex++;
                }
                // The text is empty only on a tick where both lists are exhausted. From then on
                // the clean button stays visible, although the runnable keeps ticking with nothing
                // to add.
                if(pathText.getText().length() == 0){

                    progressBar.setVisibility(View.GONE);

                    cleanButton.setVisibility(View.VISIBLE);
                }else{
                    progressBar.setVisibility(View.VISIBLE);

                    cleanButton.setVisibility(View.GONE);

                }
            } finally {
                // Posting from finally keeps the loop going even if this tick threw.
                handler.postDelayed(updateRunnable, 400);
            }
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so it comes before any view lookups.
        j.init(this);

        this.setContentView(R.layout.activity_n__scan_app);

        progressBar = findViewById(R.id.progressBar4);

        findViewById(R.id.imageButton11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMainActivity();
            }
        });

        cleanButton = findViewById(R.id.button3);
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCheckedFiles(N_ScanApp.this);
            }
        });

        this.pathText = findViewById(R.id.textView32);
        this.cacheSizeText = findViewById(R.id.textView35);
        this.apkSizeText = findViewById(R.id.textView39);
        // The lists must exist before the scan task starts, because its background work adds to
        // them.
        this.cachePaths = new ArrayList<String>();
        this.apkPaths = new ArrayList<String>();
        new JunkScanTask().execute();

        this.handler = new Handler();

        this.interstitialAd = new InterstitialAd(this);
        interstitialAd.a_4.a(a_2.a(interstitialAd, "YOUR_INTERSTITIAL_AD_UNIT_ID").a);

        this.adView = new AdView(this);
        DisplayMetrics metrics = a_2.a(getWindowManager().getDefaultDisplay());
        // The adaptive banner width is in dp, taken as pixel width divided by density, for example
        // 1080 px at density 3.0 gives 360.
        this.adView.setAdSize(com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density)));
        adView.loadAd(a_2.a(adView, "YOUR_BANNER_AD_UNIT_ID"));
        this.adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner is put into the container only after it has loaded, and it replaces
                // whatever the container held.
                RelativeLayout adContainer = N_ScanApp.this.findViewById(R.id.re_ads);
                if (adContainer != null) {
                    adContainer.removeAllViews();
                    adContainer.addView(N_ScanApp.this.adView);
                }
            }
        });
    }
}
