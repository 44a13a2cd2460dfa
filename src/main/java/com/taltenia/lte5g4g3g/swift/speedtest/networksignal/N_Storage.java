/*
 * Shows external storage usage, finds folders named "cache" and .apk files under the external
 * storage root, and deletes the kinds the user ticks. onCreate wires the views, keeps the clean
 * button disabled and starts ScanTask. ScanTask reads StatFs and fills cacheDirs and apkPaths on a
 * background thread, then writes the sizes into the views and enables cleaning. The confirmation
 * dialog calls cleanSelected, which deletes the collected paths and starts RefreshTask to re-read
 * only the StatFs figures. The byte fields are shared: the tasks' background halves write them and
 * their onPostExecute halves read them on the UI thread.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.InterstitialAd;

import util.AppUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class N_Storage extends AppCompatActivity {
    public TextView totalText, usedText, freeText, usedSummaryText, cacheText;
    public ProgressBar progressBar;
    /**
     * Only cacheBytes gets an explicit initializer, but all three double fields start at 0 as Java
     * defaults; cacheBytes and apkBytes are only ever added to by computeCleanableBytes.
     */
    public double usedBytes, freeBytes, cacheBytes = 0;
    public RelativeLayout cleanButton, finishLayout;
    public ArrayList<String> cacheDirs;
    public ArrayList<String> apkPaths;
    public ImageView scanIcon;
    public double apkBytes = 0;
    public ArrayList<String> mediaPaths;
    public InterstitialAd interstitialAd;
    public AdView adView;
    public CheckBox cacheCheckBox, apkCheckBox;

    /**
     * Example: 1536 bytes gives unit index 1, and 1536 / 1024 = 1.5, so the result is "1.5 kB";
     * 1023 gives index 0 and "1,023 Bytes".
     */
    public static String formatSize(double bytes) {
        // Zero and negative sizes are caught here because log10 of them would not give a usable
        // unit index.
        if (bytes <= 0.0d) {
            return "0 Bytes";
        }
        String[] units = {"Bytes", "kB", "MB", "GB", "TB"};
        // Index of the largest 1024-based unit that fits
        int unitIndex = (int) (Math.log10(bytes) / Math.log10(1024.0));
        return new DecimalFormat("#,##0.##").format(bytes / Math.pow(1024.0, unitIndex)) + " " + units[unitIndex];
    }

    /**
     * Deletes the files in a directory one by one, recurses into subdirectories, then deletes the
     * directory itself, since File.delete only removes a directory once it is empty. Any exception
     * during the walk is swallowed, and the final delete is still attempted; its boolean result is
     * returned.
     */
    public static boolean deleteRecursive(File file) {
        try {
            if (file != null) {
                if (file.isDirectory()) {
                    for (File fileinfo : file.listFiles()) {
                        if (fileinfo.isDirectory()) {
                            deleteRecursive(fileinfo);
                        } else {
                            fileinfo.delete();
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // For a plain file, such as an APK path from cleanSelected, the walk above is skipped and
        // only this delete runs.
        return file.delete();
    }

    public static double getTotalBytes() {
        return new StatFs(Environment.getExternalStorageDirectory().getPath()).getTotalBytes();
    }

    /**
     * Used space is derived as total minus free, so ScanTask's free figure (total minus this)
     * equals StatFs free bytes.
     */
    public static double getUsedBytes() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        double free = statFs.getFreeBytes();
        double total = statFs.getTotalBytes();
        return total - free;
    }

    /**
     * Sums the lengths of all files below a directory; a directory's own entry size is not
     * counted. If listing fails (listFiles can return null), the exception is caught and the sum
     * gathered so far for that directory is returned.
     */
    public long getSize(File file) {
        long size = 0L;
        try {
            if (file.isDirectory()) {
                for (File child : file.listFiles()) {
                    size += getSize(child);
                }
                return size;
            }
            return file.length();
        } catch (Exception ignored) {
        }
        return size;
    }

    /**
     * Only files are recorded, and directories are only descended, except those named "cache",
     * which collectCaches already records. The match is a case-insensitive ".apk" extension, so
     * "a.APK" counts and "a.apk.old" does not.
     */
    public void collectApks(File file) {
        try {
            if (file.isDirectory()) {
                for (File child : file.listFiles()) {
                    // APKs inside a "cache" directory are skipped here, so computeCleanableBytes
                    // counts them only once, through the cache total.
                    if (!child.getName().equals("cache")) {
                        collectApks(child);
                    }
                }
            } else if (file.getPath().toLowerCase().endsWith(".apk")) {
                this.apkPaths.add(file.getPath());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A child named "cache" (case-sensitive) is recorded whole and not descended.
     * Its contents are therefore counted once through its parent, not again as separate entries.
     */
    public void collectCaches(File file) {
        try {
            if (file.isDirectory()) {
                for (File child : file.listFiles()) {
                    if (child.getName().equals("cache")) {
                        this.cacheDirs.add(child.getPath());
                    } else {
                        collectCaches(child);
                    }
                }
            } else if (file.getName().equals("cache")) {
                this.cacheDirs.add(file.getPath());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Back opens MainActivity and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    /**
     * The banner is created in onCreate, so the null checks in these lifecycle methods cover the
     * time before it exists.
     */
    @Override
    public void onDestroy() {
        BaseAdView banner = this.adView;
        if (banner != null) {
            banner.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity pauses, and in onResume it is resumed only
        // after the activity has resumed.
        BaseAdView banner = this.adView;
        if (banner != null) {
            banner.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseAdView banner = this.adView;
        if (banner != null) {
            banner.resume();
        }
    }

    /**
     * Each kind is deleted only if its list is non-empty and its checkbox is ticked. Deletion runs
     * on the calling UI thread, before RefreshTask starts. Failures on single paths are swallowed
     * so the remaining paths are still tried. The lists and the cache and APK size labels are not
     * updated here; only the StatFs figures are refreshed.
     */
    public void cleanSelected() {
        try {
            if (this.cacheDirs.size() > 0 && this.cacheCheckBox.isChecked()) {
                for (int index = 0; index < this.cacheDirs.size(); index++) {
                    String path = this.cacheDirs.get(index);
                    File file = new File(path);
                    try {
                        deleteRecursive(file);
                    } catch (Exception ignored) {
                    }
                }
            }
            if (this.apkPaths.size() > 0 && this.apkCheckBox.isChecked()) {
                for (int index = 0; index < this.apkPaths.size(); index++) {
                    String apkPath = this.apkPaths.get(index);
                    File apkFile = new File(apkPath);
                    try {
                        deleteRecursive(apkFile);
                    } catch (Exception ignored) {
                    }
                }
            }
        } catch (Exception ignored) {
        }
        new RefreshTask().execute();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppUtils.setupActivity(N_Storage.this);
        setContentView(R.layout.activity_n__storage);
        this.finishLayout = findViewById(R.id.re_finish);
        // The finish layout stays hidden until the user confirms cleaning in the dialog.
        this.finishLayout.setVisibility(View.GONE);
        this.cacheDirs = new ArrayList<>();
        this.apkPaths = new ArrayList<>();
        this.totalText = findViewById(R.id.textView42);
        this.freeText = findViewById(R.id.textView44);
        this.usedText = findViewById(R.id.textView43);
        this.usedSummaryText = findViewById(R.id.textView3);
        this.cacheText = findViewById(R.id.textView41);
        this.progressBar = findViewById(R.id.progressBar);
        this.scanIcon = findViewById(R.id.imageView22);
        // The bar is shown again only once the scan posts its results.
        this.progressBar.setVisibility(View.GONE);
        this.cacheCheckBox = findViewById(R.id.checkBox5);
        this.apkCheckBox = findViewById(R.id.checkBox6);
        this.cleanButton = findViewById(R.id.re_cleannow);
        RelativeLayout relativeLayout = this.cleanButton;
        // The clean button starts disabled and half transparent; ScanTask.onPostExecute enables it
        // when it finds cleanable bytes, or when a checkbox is ticked.
        relativeLayout.setEnabled(false);
        relativeLayout.setAlpha(0.5f);
        final RelativeLayout cacheLayout = findViewById(R.id.re_cache);
        final RelativeLayout apkLayout = findViewById(R.id.re_apk_old);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(N_Storage.this);
                builder.setTitle("Deleted data cannot be recovered");
                builder.setMessage("Do you want to clean up the storage space?");
                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // On YES the finish layout replaces the clean button, deletion runs, and
                        // both option rows are hidden so the same items cannot be chosen again.
                        N_Storage.this.finishLayout.setVisibility(View.VISIBLE);
                        N_Storage.this.cleanButton.setVisibility(View.GONE);
                        N_Storage.this.cleanSelected();
                        cacheLayout.setVisibility(View.GONE);
                        apkLayout.setVisibility(View.GONE);
                    }
                });
                builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        // Used and free bytes are reset before the scan writes them from its background thread.
        this.usedBytes = 0.0d;
        this.freeBytes = 0.0d;
        new ScanTask().execute();
        // These rows start a viewer chosen only by MIME type; no data URI is set.
        findViewById(R.id.re_images).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setType("image/*");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                N_Storage.this.startActivity(intent);
            }
        });
        findViewById(R.id.re_audio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setType("audio/*");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                N_Storage.this.startActivity(intent);
            }
        });
        findViewById(R.id.re_videos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setType("video/*");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                N_Storage.this.startActivity(intent);
            }
        });
        findViewById(R.id.re_apps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        ((TextView) findViewById(R.id.textView46)).setText(formatSize(getImageBytes()));
        ((TextView) findViewById(R.id.textView47)).setText(formatSize(getVideoBytes()));
        ((TextView) findViewById(R.id.textView48)).setText(formatSize(getAudioBytes()));
        // The media sizes above are queried on the UI thread, in the order images, videos, audio.
        // Each query replaces mediaPaths, so afterwards it holds the audio paths.
        TextView appCountText = findViewById(R.id.textView49);
        StringBuilder builder = new StringBuilder();
        List<ApplicationInfo> installedApplications = getPackageManager().getInstalledApplications(0);
        int appCount = 0;
        // Counts the returned entries one by one, so the label shows the list size, or "0 apps"
        // when the list is null or empty.
        if (!(installedApplications == null || installedApplications.size() <= 0)) {
            for (ApplicationInfo applicationInfo : installedApplications) {
                appCount++;
            }
        }
        builder.append(appCount);
        builder.append(" apps");
        appCountText.setText(builder.toString());
        // This image does the same as the back button: it opens MainActivity and finishes this
        // screen.
        findViewById(R.id.imageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                N_Storage.this.startActivity(new Intent(N_Storage.this.getApplicationContext(), MainActivity.class));
                N_Storage.this.finish();
            }
        });
        // The interstitial is only requested here; its load does not depend on the banner below.
        N_Storage.this.interstitialAd = new InterstitialAd(N_Storage.this);
        N_Storage.this.interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        N_Storage.this.interstitialAd.loadAd(adRequest);
        N_Storage.this.adView = new AdView(N_Storage.this);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Banner width in dp
        N_Storage.this.adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(N_Storage.this,
                (int) (displayMetrics.widthPixels / displayMetrics.density)));
        N_Storage.this.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        AdRequest bannerRequest = new AdRequest.Builder().build();
        N_Storage.this.adView.loadAd(bannerRequest);
        // The banner is placed in re_ads only after an ad loads. removeAllViews runs first so a
        // repeated load callback does not try to add the same view twice.
        N_Storage.this.adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                RelativeLayout relativeLayout = N_Storage.this.findViewById(R.id.re_ads);
                if (relativeLayout != null) {
                    relativeLayout.removeAllViews();
                    relativeLayout.addView(N_Storage.this.adView);
                }
            }
        });
    }

    /**
     * Reads the file path of every audio entry in MediaStore and sums the files' lengths on disk.
     * A null cursor or a failing row ends in the catch, returning the total summed so far (0 if
     * nothing was read). The finally block closes the cursor on every path.
     */
    public double getAudioBytes() {
        double total = 0.0d;
        Cursor cursor = null;
        try {
            mediaPaths = new ArrayList<>();
            cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"},
                    null, null, null);
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                mediaPaths.add(path);
                total += (double) new File(path).length();
            }
            return total;
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return total;
    }

    // Scans external storage for cache entries and APK files and sums their sizes
    public double computeCleanableBytes() {
        double total = 0.0d;
        try {
            collectCaches(Environment.getExternalStorageDirectory());
            collectApks(Environment.getExternalStorageDirectory());
            if (cacheDirs.size() > 0) {
                for (int i = 0; i < cacheDirs.size(); i++) {
                    String path = cacheDirs.get(i);
                    total += (double) getSize(new File(path));
                    cacheBytes += (double) getSize(new File(path));
                }
            }
            if (this.apkPaths.size() > 0) {
                for (int index = 0; index < this.apkPaths.size(); index++) {
                    String apkPath = this.apkPaths.get(index);
                    total += (double) getSize(new File(apkPath));
                    this.apkBytes += (double) getSize(new File(apkPath));
                }
            }
        } catch (Exception ignored) {
        }
        return total;
    }

    /**
     * Same as getAudioBytes, but for the image collection; mediaPaths is replaced with the image
     * paths.
     */
    public double getImageBytes() {
        double total = 0.0d;
        Cursor cursor = null;
        try {
            mediaPaths = new ArrayList<>();
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, null, null, null);
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                mediaPaths.add(path);
                total += (double) new File(path).length();
            }
            return total;
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return total;
    }

    /**
     * Same as getAudioBytes, but for the video collection; mediaPaths is replaced with the video
     * paths.
     */
    public double getVideoBytes() {
        double total = 0.0d;
        Cursor cursor = null;
        try {
            mediaPaths = new ArrayList<>();
            cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, null, null, null);
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                mediaPaths.add(path);
                total += (double) new File(path).length();
            }
            return total;
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return total;
    }

    public void startScanAnimation() {
        // The icon is shown before rotating so the spin is visible while ScanTask works;
        // ScanTask.onPostExecute stops it.
        this.scanIcon.setVisibility(View.VISIBLE);
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // An infinite repeat count makes the rotation run until it is stopped in onPostExecute.
        // Each turn takes one second around the view's centre.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(1000);
        this.scanIcon.setAnimation(rotateAnimation);
    }

    /**
     * Runs the StatFs reads and the full storage walk in doInBackground, off the UI thread.
     * onPreExecute starts the spinner, and onPostExecute publishes every figure to the views.
     * totalBytes and cleanableBytes live on the task, while used, free, cache and APK bytes live
     * on the activity.
     */
    public class ScanTask extends AsyncTask<Void, String, Void> {
        public double cleanableBytes;
        public double totalBytes;

        ScanTask() {
            cleanableBytes = 0;
            totalBytes = 0;
        }

        @Override
        public Void doInBackground(Void... params) {
            // Total is read separately from used, so free is derived as total minus used rather
            // than read from StatFs again.
            N_Storage.this.usedBytes = getUsedBytes();
            totalBytes = getTotalBytes();
            N_Storage.this.freeBytes = totalBytes -
                    N_Storage.this.usedBytes;
            // This walk fills cacheDirs and apkPaths, which cleanSelected later deletes from.
            this.cleanableBytes = N_Storage.this.computeCleanableBytes();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            AppUtils.stopAnimation(N_Storage.this.scanIcon);
            N_Storage.this.progressBar.setVisibility(View.VISIBLE);
            N_Storage.this.progressBar.setAlpha(1.0f);
            Animation animation = new AppUtils.ProgressBarAnimation(
                    N_Storage.this.progressBar, 0.0f,
                    (int) ((N_Storage.this.usedBytes * 100.0d) / this.totalBytes));
            animation.setDuration(1000L);
            N_Storage.this.progressBar.setAnimation(animation);
            N_Storage.this.totalText.setText(new StringBuilder("/").append(formatSize(this.totalBytes)).toString());
            N_Storage.this.usedSummaryText.setText(formatSize(N_Storage.this.usedBytes));
            N_Storage.this.usedText.setText(formatSize(N_Storage.this.usedBytes));
            N_Storage.this.freeText.setText(formatSize(N_Storage.this.freeBytes));
            N_Storage.this.cacheText.setText(new StringBuilder("(").append(formatSize(this.cleanableBytes)).append(")").toString());
            // The button is enabled only when the scan found something. Otherwise it stays
            // disabled until a checkbox is ticked.
            if (this.cleanableBytes > 0.0d) {
                N_Storage.this.cleanButton.setEnabled(true);
                N_Storage.this.cleanButton.setAlpha(1.0f);
            }
            ((TextView) N_Storage.this.findViewById(R.id.textView154)).setText(formatSize(N_Storage.this.cacheBytes));
            ((TextView) N_Storage.this.findViewById(R.id.textView155)).setText(formatSize(N_Storage.this.apkBytes));
            // These listeners are attached only after the scan, so ticking a box before then does
            // not enable cleaning. Unticking never disables the button again.
            N_Storage.this.cacheCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        N_Storage.this.cleanButton.setEnabled(true);
                        N_Storage.this.cleanButton.setAlpha(1.0f);
                    }
                }
            });
            N_Storage.this.apkCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        N_Storage.this.cleanButton.setEnabled(true);
                        N_Storage.this.cleanButton.setAlpha(1.0f);
                    }
                }
            });
            super.onPostExecute(result);
        }

        @Override
        public void onPreExecute() {
            startScanAnimation();
            super.onPreExecute();
        }
    }

    /**
     * Repeats only the StatFs part of ScanTask after cleaning. The directory walk is not repeated,
     * so the cleanable, cache and APK labels keep their old values.
     */
    public class RefreshTask extends AsyncTask<Void, String, Void> {
        public double totalBytes;

        RefreshTask() {
            totalBytes = 0;
        }

        @Override
        public Void doInBackground(Void... params) {
            N_Storage.this.usedBytes = getUsedBytes();
            totalBytes = getTotalBytes();
            N_Storage.this.freeBytes = totalBytes -
                    N_Storage.this.usedBytes;
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // The spinner was already stopped by ScanTask, so stopping it again here has nothing
            // left to end; the progress bar is re-animated from 0 to the new percentage.
            AppUtils.stopAnimation(N_Storage.this.scanIcon);
            N_Storage.this.progressBar.setVisibility(View.VISIBLE);
            N_Storage.this.progressBar.setAlpha(1.0f);
            Animation animation = new AppUtils.ProgressBarAnimation(
                    N_Storage.this.progressBar, 0.0f,
                    (int) ((N_Storage.this.usedBytes * 100.0d) / totalBytes));
            animation.setDuration(1000L);
            N_Storage.this.progressBar.setAnimation(animation);
            N_Storage.this.totalText.setText(new StringBuilder("/").append(formatSize(totalBytes)).toString());
            N_Storage.this.usedSummaryText.setText(formatSize(N_Storage.this.usedBytes));
            N_Storage.this.usedText.setText(formatSize(N_Storage.this.usedBytes));
            N_Storage.this.freeText.setText(formatSize(N_Storage.this.freeBytes));
            super.onPostExecute(result);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }
}
