/*
 * Shows the device's RAM and external storage as text and two arc gauges, and offers a one-tap
 * boost. onCreate binds the views and fills both panels through updateMemory and updateStorage. It
 * then stores the free RAM in memoryBefore and loads a banner ad. The boost button starts
 * BoostTask, which shows the rocket dialog, works off the UI thread, then refreshes both panels
 * and compares the new free RAM with memoryBefore to report how much was released. The back icon
 * and the back key both open MainActivity and finish this activity, and the ad view's pause,
 * resume and destroy follow the activity lifecycle.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import androidx.appcompat.app.AppCompatActivity;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import b.e.a.a.a.a.j;

import com.github.lzyzsd.circleprogress.ArcProgress;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;

public class RamBooster extends AppCompatActivity {
    public Button boostButton;
    public ArcProgress storageProgress;
    public ArcProgress memoryProgress;
    /**
     * Free RAM in whole MB, read once in onCreate; BoostTask subtracts it from the post-boost
     * reading to get the released amount.
     */
    public double  memoryBefore = 0;
    public int boostStep;
    public TextView doneText;
    public TextView releaseText;

    public TextView freeMemText;
    public TextView totalMemText;
    public TextView usedMemText;
    public TextView freeStorageText;
    public TextView totalStorageText;
    public TextView usedStorageText;
    public AdView adView;
    /**
     * BoostTask makes this visible once the boost result has been written.
     */
    public RelativeLayout textFiLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        j.init(this);

        setContentView(R.layout.activity_ram_booster);
        textFiLayout= findViewById(R.id.re_text_fi);
        releaseText= findViewById(R.id.textView25);
         totalMemText= findViewById(R.id.textView17);
         usedMemText= findViewById(R.id.textView18);
         freeMemText= findViewById(R.id.textView19);
        totalStorageText= findViewById(R.id.textView22);
        usedStorageText= findViewById(R.id.textView21);
        freeStorageText= findViewById(R.id.textView20);
        doneText= findViewById(R.id.textView23);
        // The done text starts hidden, and BoostTask swaps it in for the boost button after a run.
        doneText.setVisibility(View.GONE);
        boostButton= findViewById(R.id.button2);
        storageProgress=findViewById(R.id.arc_progress1);
        memoryProgress=findViewById(R.id.arc_progress2);
        ImageView back= findViewById(R.id.imageView15);

        boostButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boostStep=1;
                new BoostTask().execute();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack(RamBooster.this);

            }
        });
        updateMemory();
        updateStorage();
        // memoryBefore is read right after the first fill, so the released figure compares against
        // the values shown at launch.
        memoryBefore=getAvailableMemory();

        adView = new AdView(this);
        DisplayMetrics dm = new DisplayMetrics();
        // The screen width is converted to dp for the adaptive size; for example, 1080 px at
        // density 3.0 gives 360 dp.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Adaptive banner width in dp
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (dm.widthPixels / dm.density)));
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        com.google.android.gms.ads.AdRequest request = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(request);
        // The banner is attached to re_ads only after it loads, so a failed load leaves the
        // container as it was; removeAllViews keeps the container holding just this view.
        adView.setAdListener(new com.google.android.gms.ads.AdListener()
        {
            @Override
            public void onAdLoaded() {
                final RelativeLayout layout = findViewById(R.id.re_ads);
                if (layout != null) {
                    layout.removeAllViews();
                    layout.addView(adView);
                }
            }
        });
    }
    /**
     * Runs j.killBackgroundProcesses on a background thread. Then, on the UI thread, it refreshes the
     * figures, swaps the button for the done text and closes the dialog.
     */
    public class BoostTask extends AsyncTask<Void, Void, Void> {

        /**
         * Created in onPreExecute and dismissed in onPostExecute, both on the UI thread.
         */
        public ProgressDialog progressDialog = null;
        @Override
        public Void doInBackground(Void... arg0) {
            j.killBackgroundProcesses(getApplicationContext());

            try{
                // The dialog stays up for this pause, which matches one 2000 ms pass of the rocket
                // animation; an interrupted sleep is swallowed and the task still returns.
                Thread.sleep(2000);
            }
            catch (Exception e){

            }
            return null;
        }

        @Override
        public void onPreExecute() {
            // showProgressDialog already shows the dialog, so the show call below acts on a dialog
            // that is already on screen.
            progressDialog=showProgressDialog(RamBooster.this);

            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Void result) {
            updateMemory();
            updateStorage();
            boostButton.setVisibility(View.GONE);
            doneText.setVisibility(View.VISIBLE);
            double freeMem=getAvailableMemory();
            // Both readings are whole MB from getAvailableMemory; 1200 before and 1350 after gives
            // 150.0, printed as "150.0MB", while a negative result hides the text.
            double released = freeMem - memoryBefore;
            if(released<0){
                releaseText.setVisibility(View.GONE);
            }
            else {
                releaseText.setText(getResources().getString(R.string.release)+ " " + released+"MB "+getResources().getString(R.string.memory));
            }
            textFiLayout.setVisibility(View.VISIBLE);
            // Dismissal comes after every view is updated, so the results are in place as the
            // dialog closes.
            progressDialog.dismiss();
            super.onPostExecute(result);
        }
    }
    /**
     * Reads total RAM from /proc/meminfo and free RAM from ActivityManager, both in MB, then fills
     * the three labels and the gauge.
     */
    public void updateMemory() {
        double total=0;
        try {
            // First line of /proc/meminfo is MemTotal in kB
            FileReader fstream = new FileReader("/proc/meminfo");
            BufferedReader in = new BufferedReader(fstream, 8 * 1024);
            String line = in.readLine();
            // Splitting on whitespace turns "MemTotal: 3891200 kB" into three tokens, so the kB
            // count sits at index 1.
            String[] info = line.split("\\s+");
            int kb = Integer.valueOf(info[1]).intValue();
            // kb / 1024 is integer division, so 3891200 kB becomes 3800 MB before widening to
            // double.
            total = kb / 1024;
            in.close();
        }
        catch (IOException e) {
            // If the file can't be read, total stays 0, so used becomes the negative of free.
            total = 0;
        }

        double free=getAvailableMemory();
        double used=total-free;

        totalMemText.setText("" + formatSize((long)total));
        usedMemText.setText("" + formatSize((long)used));
        freeMemText.setText("" + formatSize((long)free));
        // The percentage of RAM in use is truncated; for example, total 3800 and free 1200 give
        // used 2600 and 68.
        memoryProgress.setProgress((int)((used*100)/(total)));

    }
    /**
     * Takes a size already in MB and chooses MB, GB or TB from the base-1024 logarithm.
     */
    public static String formatSize(long size)
    {
        // log10 is undefined for zero and negative values, so these print as 0 MB.
        if(size <=0){
            return 0 +" "+"MB";
        }
        String unit[]={"MB","GB","TB"};
        // For example, 3072 gives a ratio of about 1.16, so group 1 and "3 GB"; 1536 gives "1.5
        // GB"; 512 gives group 0 and "512 MB".
        int digitGroup = (int)(Math.log10(size)/Math.log10(1024));
        return new DecimalFormat("#,##0.##").format(size/Math.pow(1024, digitGroup))+" "+unit[digitGroup];
    }

    /**
     * Queries StatFs on the external storage directory for total and free bytes. Each query sits
     * in its own try, so a failure leaves that value at 0.
     */
    public void updateStorage() {
        double extSize=0;
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long ext = stat.getTotalBytes();
            extSize =ext;
        }
        catch(Exception e){

        }
        double used=0;
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            double extFree = stat.getFreeBytes();
            long ext = stat.getTotalBytes();
            used = ext - extFree;
        }
        catch(Exception e){

        }
        // Free is derived as total minus used, which equals the StatFs free bytes when both reads
        // succeed.
        double extFre= extSize - used;
        double freeStorageM=extFre/(1024*1024);
        String unit="MB";

        String freeStorageStr=String.format("%.2f",freeStorageM)+" "+ unit;

        double freeStorageG = extFre / (1024 * 1024);
            // Free space is shown in MB up to 1024 MB and in GB above that; for example,
            // 5368709120 bytes is 5120 MB, so it becomes "5.00 GB".
            if (freeStorageG > 1024) {
                freeStorageG=extFre/(1024*1024*1024);

                freeStorageStr=String.format("%.2f",freeStorageG)+" "+"GB";

            }

        // Used and total are always shown in GB with two decimals.
        double usedStorageG=used/(1024*1024*1024);
        String usedStorageStr=String.format("%.2f",usedStorageG)+" "+"Gb";
     double totalStorageG=extSize/(1024*1024*1024);

       totalStorageText.setText(String.format("%.2f",totalStorageG)+" "+"Gb");
        usedStorageText.setText(usedStorageStr);
        freeStorageText.setText(""+freeStorageStr);

     // The percentage of storage used is truncated to an int.
     storageProgress.setProgress((int)((used*100)/(extSize)));

    }
    /**
     * Builds the boost dialog with a transparent window and the diag_roc layout, then starts the
     * rocket animation; the dialog is shown before its content view is set.
     */
    public ProgressDialog showProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.show();

        if(dialog.getWindow()!=null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setContentView(R.layout.diag_roc);

        dialog.setIndeterminate(true);
        // Back can cancel the dialog but a touch outside can't; cancelling doesn't stop BoostTask,
        // whose onPostExecute still calls dismiss.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        ImageView rocket= dialog.findViewById(R.id.imageView14);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int height = displayMetrics.heightPixels;
        // The rocket rises by the full screen height on each pass; setRepeatCount(5) plays it six
        // times, about 12 seconds in all, so it can outlast the two-second pause in BoostTask.
        TranslateAnimation anim = new TranslateAnimation(0, 0, 0, -height);
        anim.setDuration(2000);
        anim.setRepeatCount(5);
        rocket.startAnimation(anim);

        AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(1800);
        fadeOut.setFillAfter(true);

        return dialog;
    }
    /**
     * Returns free RAM in whole MB. availMem is divided by 1048576 as a long, so 1288490188 bytes
     * gives 1228. Any exception leaves the result at 0.
     */
    public final double getAvailableMemory() {
        double availableMegs = 0;
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(memoryInfo);
            availableMegs = memoryInfo.availMem / 1048576L;
        }
        catch (Exception e) {

        }
       return  availableMegs;
    }

    @Override
    public void onBackPressed() {
        // This starts MainActivity and finishes this screen, so it leaves the back stack.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();

    }

    @Override
    public void onDestroy() {
       // Destroy the AdView.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
     //   Pause the AdView.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {

        // super.onResume runs before the ad resumes, the reverse of onPause, where the ad pauses
        // before super.
        super.onResume();
      //   Resume the AdView.
        if (adView != null) {
            adView.resume();
        }
    }
    public static void goBack(RamBooster ramBooster) {

        // This behaves the same as the back key: it opens MainActivity and finishes this activity.
        ramBooster.openMainActivity();
    }

    /**
     * The work lives here so that goBack, a static helper, can reach the instance methods
     * startActivity and finish.
     */
    public final void openMainActivity()
    {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
}
