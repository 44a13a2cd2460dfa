/*
 * Plots the current Wi-Fi signal strength (RSSI, in dBm) as a line chart that refreshes once a
 * second, and shows the network's SSID, BSSID, MAC, IP and DHCP details beside it. onCreate
 * creates the Handler and starts refreshTask, which calls refreshSignal and then reposts itself;
 * onBackPressed and onDestroy remove it to stop the loop. Each refreshSignal call appends a
 * timestamp to labels and a sample to values, trims both to maxEntries, and rebuilds the whole
 * chart data from values. labels and values share index positions, so the x-axis formatter turns a
 * point's x index into that sample's time.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.util.AppInitializer;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.android.ads.nativetemplates.TemplateView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import androidx.appcompat.app.AppCompatActivity;

public class Chart_WiFi_Signal extends AppCompatActivity {
    /**
     * Window size: both lists are trimmed to this many samples, so the chart shows at most 8
     * points, at x = 0 to 7.
     */
    public final int maxEntries = 8;
    /**
     * Delay in milliseconds between refreshes, giving one sample a second.
     */
    public final int refreshIntervalMs = 1000;
    /**
     * Assigned in onCreate before refreshTask first runs, because run() posts through it in its
     * finally block.
     */
    public Handler handler;
    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // The repost sits in finally, so an exception from refreshSignal doesn't end the loop;
            // only removeCallbacks does.
            try { refreshSignal(); } finally { handler.postDelayed(refreshTask, refreshIntervalMs); }
        }
    };
    /**
     * Time strings, one per chart point, kept index-aligned with values; padding entries are empty
     * strings, so those points get no x label.
     */
    public ArrayList<String> labels;
    public LineChart chart;
    /**
     * RSSI samples in dBm, oldest first; each point's x on the chart is its index in this list.
     */
    public ArrayList<Float> values;

    @Override
    public void onBackPressed(){
        try {
            // Stops the refresh loop before leaving this screen; otherwise it keeps posting until
            // onDestroy.
            handler.removeCallbacks(refreshTask);
        }catch (Exception e){}
        Intent intent=new Intent(getApplicationContext(),MainActivity.class);
        AdHelper.showInterstitialThenStart(Chart_WiFi_Signal.this, intent);
    }

    @Override
    public void onDestroy() {
        // Drops any pending refresh so refreshSignal no longer runs once the activity is
        // destroyed.
        handler.removeCallbacks(refreshTask);
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart__wi_fi__signal);

        labels=new ArrayList<>();

        chart = findViewById(R.id.chart1);

        values = new ArrayList<>();

        // Either pads the chart with the current RSSI (connected) or shows the disconnected text;
        // both branches start the refresh loop.
        boolean wifiConnected = AppInitializer.isWifiConnected(getApplicationContext());
        if (wifiConnected == true) {
            handler = new Handler();
            // Runs the first refresh right away, so labels and values each hold one sample before
            // the padding below is added.
            refreshTask.run();

            WifiManager wifiManager1;
            wifiManager1 = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            final WifiInfo connectionInfo1 = wifiManager1.getConnectionInfo();
            // If reading the connection info throws, the lists stay unpadded and the chart fills
            // up one point per second instead.
            try {
                String ssidname = connectionInfo1.getSSID();
                String bssidname = connectionInfo1.getBSSID();

                String macaddress = connectionInfo1.getMacAddress();
                ((TextView) findViewById(R.id.textView30)).setText("" + ssidname);
                ((TextView) findViewById(R.id.textView37)).setText("BSSID : " + bssidname);
                ((TextView) findViewById(R.id.textView38)).setText("MAC : " + macaddress);
                int rssi = connectionInfo1.getRssi();
                // Pads both lists with maxEntries copies of the current RSSI. After the first
                // sample, they hold 9 entries until the next trim brings them back to maxEntries.
                for (int i = 0; i < maxEntries; i++) {
                    labels.add("");
                    values.add((float) rssi);
                }
            }catch (Exception e){}
        }else {
            ((TextView) findViewById(R.id.textView30)).setText("Disconnect wifi");
            ((TextView) findViewById(R.id.textView37)).setText("");
            ((TextView) findViewById(R.id.textView38)).setText("");

            // With no padding, both lists grow by one entry a tick until they reach maxEntries.
            handler = new Handler();
            refreshTask.run();
        }

        // The back image goes through onBackPressed, so it stops the loop the same way the back
        // key does.
        findViewById(R.id.imageView15).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        SharedPreferences preferences = getSharedPreferences(
                "Cellular signal strength meter", Context.MODE_PRIVATE);
        preferences.edit();

        // Ads load only when Premium is 0 and isRemoveAd is false; with isRemoveAd true the native
        // ad template is hidden, and with a non-zero Premium neither branch runs.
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
     * Runs each second from refreshTask on the thread whose Handler was made in onCreate. Each
     * call adds exactly one label and one value, so once the padded lists are trimmed the newest
     * sample sits at index 7.
     */
    public final void refreshSignal(){
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String time = sdf.format(cal.getTime());

        // Formatted as hours, minutes and seconds, e.g. 14:05:09.
        labels.add(time);
        // Removes the oldest elements until the list is back to maxEntries.
        while (labels.size() > maxEntries) {
            labels.remove(0);
        }


        int rssi = 0;


        boolean wifiConnected = AppInitializer.isWifiConnected(getApplicationContext());

        // Re-reads the connection each tick, so the text views follow a change of network.
        if (wifiConnected == true) {
            WifiManager wifiManager;
            wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            String ssidname = connectionInfo.getSSID();
            String bssidname = connectionInfo.getBSSID();
            String macaddress = connectionInfo.getMacAddress();

            connectionInfo.getLinkSpeed();

            // formatIpAddress turns the int address from WifiInfo or DhcpInfo into dotted-quad
            // text.
            String ipAddress = Formatter.formatIpAddress(connectionInfo.getIpAddress());
            String serverAddress = Formatter.formatIpAddress(wifiManager.getDhcpInfo().serverAddress);
            String dns = Formatter.formatIpAddress(wifiManager.getDhcpInfo().dns1);
            Formatter.formatIpAddress(wifiManager.getDhcpInfo().dns2);
            String gateway = Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway);
            Formatter.formatIpAddress(wifiManager.getDhcpInfo().ipAddress);

            // Shown as DhcpInfo's raw leaseDuration number, with no unit added.
            String lease = String.valueOf(wifiManager.getDhcpInfo().leaseDuration);

            Formatter.formatIpAddress(wifiManager.getDhcpInfo().netmask);

            ((TextView) findViewById(R.id.textView30)).setText("" + ssidname);
            ((TextView) findViewById(R.id.textView37)).setText("BSSID : " + bssidname);
            ((TextView) findViewById(R.id.textView38)).setText("MAC : " + macaddress);
            ((TextView) findViewById(R.id.textView39)).setText("IP : " + ipAddress);
            ((TextView) findViewById(R.id.textView40)).setText("Server address : " + serverAddress);
            ((TextView) findViewById(R.id.textView41)).setText("DNS : " + dns);
            ((TextView) findViewById(R.id.textView42)).setText("Gateway : " + gateway);
            ((TextView) findViewById(R.id.textView43)).setText("Lease : " + lease);


            // -120 is the value plotted if getRssi throws. When Wi-Fi is disconnected, rssi stays
            // 0, so the chart drops to 0 dBm.
            rssi = -120;
            try {
                rssi = connectionInfo.getRssi();
            } catch (Exception e) {
            }

        } else {
            ((TextView) findViewById(R.id.textView30)).setText("Disconnect wifi");
            ((TextView) findViewById(R.id.textView37)).setText("");
            ((TextView) findViewById(R.id.textView38)).setText("");
        }

        float sample = rssi;
        values.add(Float.parseFloat(String.valueOf(sample)));

        // Trimmed separately from labels; both gain one entry per call and start at the same
        // length, so they stay equal in length and index j of each refers to the same sample.
        while (values.size() > maxEntries) {
            values.remove(0);
        }


        new LineData();
        // A new LineData each tick: the chart is rebuilt from values, not appended to.
        ChartData chartData = new LineData();

        ArrayList<Entry> entries = new ArrayList<>();
        if (entries.size() > 0) {
            entries.clear();
        }

        // x is the list index, so with 8 values the points sit at x = 0 to 7 with the oldest at 0.
        for (int j = 0; j < values.size(); j++) {

            float x = Float.parseFloat(String.valueOf(j));
            float y = values.get(j);

            entries.add(new Entry(x, y));
        }

        LineDataSet dataSet = new LineDataSet("DBM", entries);
        dataSet.setColor(getResources().getColor(R.color.cl3));
        dataSet.i = 5f;
        dataSet.setCircleColor(getResources().getColor(R.color.cl3));
        dataSet.setLineWidth(3f);
        dataSet.mFillColor = getResources().getColor(R.color.cl3);
        dataSet.mMode = 3;
        dataSet.j = true;
        dataSet.setValueTextColor(getResources().getColor(R.color.cl7));
        dataSet.mAxisDependency = YAxis.AxisDependency.LEFT;
        // Computes the data's min and max from this set before it is appended straight to
        // mDataSets.
        chartData.calcMinMax(dataSet);

        chartData.mDataSets.add(dataSet);

        // Sets the rebuilt data and requests a redraw.
        chart.setData(chartData);
        chart.invalidate();
        chart.getDescription().text = "";
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setContentDescription("");

        chart.getLegend().mWordWrapEnabled = false;
        XAxis xAxis = chart.getXAxis();
        chart.getXAxis().mPosition = 3;
        xAxis.mLabelRotationAngle = 45f;

        chart.getAxisRight().mDrawGridLines = true;
        AxisBase leftAxis = chart.getAxisLeft();
        leftAxis.mDrawGridLines = true;

        leftAxis.mDrawLabels = true;

        Legend legend = chart.getLegend();
        legend.mVerticalAlignment = 3;
        legend.mHorizontalAlignment = 2;
        legend.mOrientation = 1;
        legend.mDrawInside = false;


        // x-axis labels are the timestamps collected for each sample
        chart.getXAxis().mAxisValueFormatter = new ValueFormatter(){
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates the axis value, e.g. 3.0 gives labels.get(3); negative or
                // past-the-end positions get an empty label.
                int index = (int) value;
                return (value >= 0 && index < labels.size()) ? labels.get(index) : "";
            }
        };

    }
}
