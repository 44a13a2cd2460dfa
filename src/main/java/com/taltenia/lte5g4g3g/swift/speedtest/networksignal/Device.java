/*
 * Builds a read-only list of device facts (build properties, total RAM, display metrics,
 * external-storage space, CPU name and frequencies) and shows it in a ListView. onCreate gathers
 * each section in order, and every row goes through addInfo into infoItems; rows such as
 * ("DEVICE", "") head the sections, and rows with an empty label and value separate them. The CPU
 * name comes from /proc/cpuinfo through the three static readers, and frequencies come from the
 * per-core cpufreq files under /sys. The storage and CPU sections each sit in a try block, so a
 * failure there stops the rest of that section but not the list.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.util.ConnectionInfo;
import app.util.InfoAdapter;

import com.google.android.ads.nativetemplates.TemplateView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import androidx.appcompat.app.AppCompatActivity;

public class Device extends AppCompatActivity {

    /**
     * Rows in display order; filled by addInfo during onCreate, then handed to the adapter.
     */
    public ArrayList<ConnectionInfo> infoItems;
    /**
     * Appended to the release string; stays empty for SDK levels other than 23, 24 and 25.
     */
    public String versionSuffix = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device);

        infoItems = new ArrayList<>();

        switch (Build.VERSION.SDK_INT) {
            case 23:
                versionSuffix = " - Marshmallow";
                break;
            case 24:
                versionSuffix = " - Nougat";
                break;
            case 25:
                versionSuffix = " - Nougat++";
                break;
        }

        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Total RAM in bytes; divided by 1048576 (bytes per MiB) below, with integer division
        // dropping the remainder.
        long totalRam = memoryInfo.totalMem;

        addInfo("DEVICE", "");
        addInfo("Brand", Build.BRAND);
        addInfo("Hardware", Build.HARDWARE);
        addInfo("Model", Build.MODEL);
        addInfo("Product", Build.PRODUCT);
        addInfo("Device", Build.DEVICE);
        addInfo("Manufacturer", Build.MANUFACTURER);
        addInfo("RAM", totalRam / 1048576L + "MB");

        addInfo("", "");
        addInfo("Operative System", "");
        addInfo("Release", Build.VERSION.RELEASE + versionSuffix);
        addInfo("Build ID", Build.ID);
        addInfo("SDK", Build.VERSION.SDK_INT + "");
        addInfo("Kernel", System.getProperty("os.version"));
        addInfo("Firmware", Build.VERSION.INCREMENTAL);


        //--------------------------------------------------------------------------------------------------------------
        //
        // Ekran
        //
        //--------------------------------------------------------------------------------------------------------------

        String densityClass = "";
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        float refreshRate = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRefreshRate();
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        int dpi = displayMetrics.densityDpi;
        // Gives width and height in inches from pixels divided by physical dpi, and the diagonal
        // from them. For example, 1080/400 and 1920/400 give a diagonal of about 5.51.
        double x = Math.pow(width / displayMetrics.xdpi, 2);
        double y = Math.pow(height / displayMetrics.ydpi, 2);
        double diagonal = Math.sqrt(x + y);

        // Rounds the refresh rate to a whole number, e.g. 59.94 becomes 60.
        float hertz = Math.round(refreshRate);
        // Rounds to two decimals: 5.5071 → 550.71 → 551 → 5.51.
        double inches = Math.round(diagonal * 100.0) / 100.0;

        // Buckets the dpi by the Android density thresholds, e.g. 420 dpi lies between 320 and 480
        // and is xxhdpi; the ranges cover every int, so densityClass is never left empty.
        if( 120 >= dpi ){
            densityClass = "ldpi (low)";
        } else if( 120 < dpi && 160 >= dpi ){
            densityClass = "mdpi (medium)";
        } else if( 160 < dpi && 240 >= dpi ){
            densityClass = "hdpi (high)";
        } else if( 240 < dpi && 320 >= dpi ){
            densityClass = "xhdpi (extra-high)";
        } else if( 320 < dpi && 480 >= dpi ){
            densityClass = "xxhdpi (extra-extra-high)";
        } else if( 480 < dpi ){
            densityClass = "xxxhdpi (extra-extra-extra-high)";
        }

        addInfo("", "");
        addInfo("DISPLAY", "");
        // Height comes first, so a 1080-wide, 1920-high screen shows as 1920x1080 px.
        addInfo("Dimensions", height + "x" + width + " px");
        addInfo("Refresh Rate", (int) hertz + " Hz");
        addInfo("Density", dpi + " dpi");
        addInfo("Density classification", densityClass);
        addInfo("Screen Size", inches + " inches");

        //--------------------------------------------------------------------------------------------------------------
        //
        // Depolama
        //
        //--------------------------------------------------------------------------------------------------------------

        try {
            long total, used, available;
            // Measures the primary external-storage volume; block count times block size gives
            // bytes.
            final StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
            final long blockSize = stat.getBlockSizeLong();
            total = stat.getBlockCountLong() * blockSize;
            available = stat.getAvailableBlocksLong() * blockSize;
            // used holds total minus available, shown as "Used".
            used = total - available;

            // Bytes divided by 1073741824 (bytes per GiB), rounded to two decimals.
            double totalGb = Math.round((total / 1073741824.0) * 100.0) / 100.0;
            double availableGb = Math.round((available / 1073741824.0) * 100.0) / 100.0;
            double usedGb = Math.round((used / 1073741824.0) * 100.0) / 100.0;


            addInfo("", "");
            addInfo("STORAGE", "");
            addInfo("Total", totalGb + " GB");
            addInfo("Used", usedGb + " GB");

            // Less than 1000 MB free is shown in whole MB, e.g. 734003200 bytes gives 700 MB;
            // otherwise the rounded GB figure is shown.
            if(1000 >  available/ 1048576){
                addInfo("Available", available/ 1048576 + " MB");
            }else {
                addInfo("Available", availableGb + " GB");
            }

        } catch (Exception e) {
        }
        //--------------------------------------------------------------------------------------------------------------
        //
        // İşlemci
        //
        //--------------------------------------------------------------------------------------------------------------

        addInfo("", "");
        addInfo("CPU", "");
        try {
            // Core count from the runtime; it also bounds the cpuN loop below.
            int core = Runtime.getRuntime().availableProcessors();
            String cpuName = "";
            // Precedence: a non-null getCpuModelName wins; otherwise a processor-line value other
            // than "0"; otherwise the cpu model text prefixed with a newline and "Name:";
            // otherwise empty. Each getter re-reads /proc/cpuinfo on every call.
            if (getCpuModel() != null) {
                cpuName = "\n Name: " + getCpuModel();
            }
            // A first line that gives index 0 names no CPU, so it never replaces the name.
            if (getCpuModelName() != null) {
                cpuName = getCpuModelName();
            } else if (getProcessorIndex() != null && !getProcessorIndex().equals("0")) {
                cpuName = getProcessorIndex();
            }
            addInfo("Name", cpuName);
            addInfo("Number core", core + "");
            String maxFreq = "";
            try {
                FileReader fr = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
                BufferedReader br = new BufferedReader(fr);
                String line = br.readLine();
                br.close();
                // cpufreq values are in kHz, so dividing by 1000 below gives MHz, e.g. 2016000 →
                // 2016 MHz.
                maxFreq = line;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If the file couldn't be read, maxFreq stays empty, parseInt throws and the outer
            // catch skips the remaining CPU rows.
            addInfo("CPU frequency", Integer.parseInt(maxFreq) / 1000 + " MHz");
            String cores = "";
            StringBuilder coreList = new StringBuilder();
            // Each readable core's current frequency is appended with a trailing space; cores
            // whose file can't be read are skipped.
            for (int i = 0; i < core; i++) {
                try {
                    FileReader fr = new FileReader("/sys/devices/system/cpu/cpu" + i + "/cpufreq/scaling_cur_freq");
                    BufferedReader br = new BufferedReader(fr);
                    String line = br.readLine();
                    br.close();
                    cores = cores + line + " ";
                } catch (Exception e) {
                }
            }
            // Splitting on whitespace drops the trailing empty piece, e.g. "1800000 1200000 "
            // gives two entries. Core numbers count the values read, not cpu indices, and if
            // nothing was read the single empty piece makes parseInt throw, so no Core row is
            // added.
            String[] coreFreqs = cores.split("\\s");
            for (int i = 0; i < coreFreqs.length; i++) {
                coreList.append("Core " + (i + 1) + ": " + Integer.parseInt(coreFreqs[i]) / 1000 + " MHz" + " \n");
            }
            addInfo("Core", coreList.toString());
        } catch (Exception e) {
        }

        findViewById(R.id.imageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                AdHelper.showInterstitialThenStart(Device.this, mainIntent);
            }
        });

        ArrayAdapter<ConnectionInfo> adapter;
        // The ArrayAdapter is set first and replaced by InfoAdapter when rows exist; addInfo has
        // already run many times by this point, so InfoAdapter renders the list.
        adapter = new ArrayAdapter<>(this, android.R.layout.activity_list_item, infoItems);
        ListView listView = findViewById(R.id.listview_device);
        listView.setAdapter(adapter);
        if (infoItems.size() > 0) {
            listView.setAdapter(new InfoAdapter(this, infoItems));
        }

        SharedPreferences preferences = getSharedPreferences(
                "Cellular signal strength meter", Context.MODE_PRIVATE);
        preferences.edit();

        // Same ad gate as the chart screen: Premium 0 with isRemoveAd false loads ads, while
        // isRemoveAd true hides the template.
        if (preferences.getInt("Premium", 0) == 0){
            if(!preferences.getBoolean("isRemoveAd", false)){
                AdHelper.initAds(this);
                AdHelper.loadInterstitialAd(this);
                AdHelper.loadNativeAd(this);
            }else {
                Log.d("RemoveAds","Remove ads On");
                TemplateView template = findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Appends one row as a new ConnectionInfo; the order of calls is the display order.
     */
    public final void addInfo(String label, String value) {
        ConnectionInfo item = new ConnectionInfo();
        item.label = label;
        item.value = value;
        infoItems.add(item);
    }

    /**
     * Returns the text after the first colon and whitespace on /proc/cpuinfo's first line, e.g.
     * "processor : 0" gives "0"; returns null when that separator is absent or the file can't be
     * read.
     */
    public static String getProcessorIndex() {
        try {
            BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            String line = reader.readLine();
            reader.close();
            String[] parts = line.split(":\\s+", 2);
            if (parts.length < 2) return null;
            return parts[1];
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Scans /proc/cpuinfo for a "cpu model" line; "MIPS" is returned only when the file doesn't
     * exist, and null when the scan ends with no match.
     */
    public static String getCpuModel() {
        String cpumodel = "MIPS";
        try {
            File f = new File("/proc/cpuinfo");
            if (f.exists()) {
                try {
                    BufferedReader br = new BufferedReader(new FileReader(f));
                    // the line variable doubles as the result: null when no match was found
                    while ((cpumodel = br.readLine()) != null) {
                        if (cpumodel.contains("cpu model")) {
                            // Closing here makes the next readLine throw IOException; the catch
                            // ends the scan with cpumodel holding the text after the first colon,
                            // leading space included.
                            br.close();
                            String[] parts = cpumodel.split(":", 2);
                            cpumodel = parts[1];
                        }
                    }
                    br.close();
                } catch (IOException ex) {
                }
            }
        } catch (Exception ex) {
        }
        return cpumodel;
    }

    /**
     * Same scan as getCpuModel but for a "model name" line; "Intel" is returned only when the file
     * doesn't exist.
     */
    public static String getCpuModelName() {
        String name = "Intel";
        try {
            File f = new File("/proc/cpuinfo");
            if (f.exists()) {
                try {
                    BufferedReader br = new BufferedReader(new FileReader(f));
                    // the line variable doubles as the result: null when no match was found
                    while ((name = br.readLine()) != null) {
                        if (name.contains("model name")) {
                            // As in getCpuModel, the close ends the scan through the IOException
                            // on the next read, keeping the text after the colon.
                            br.close();
                            String[] parts = name.split(":", 2);
                            name = parts[1];
                        }
                    }

                    br.close();
                } catch (IOException ex) {
                }
            }
        } catch (Exception ex) {
        }
        return name;
    }

    @Override
    public void onBackPressed(){
        // Back returns to MainActivity through AdHelper, like the back image's listener.
        Intent mainIntent=new Intent(getApplicationContext(),MainActivity.class);
        AdHelper.showInterstitialThenStart(Device.this, mainIntent);
    }
}
