/*
 * Shows today's device-wide Wi-Fi and mobile traffic as text totals and as a two-series line
 * chart, and links out to per-period and per-app usage screens. onCreate inflates the layout,
 * starts OverallUsageLoader and wires the buttons. The loader works out the current day's bounds
 * and fetches both summaries on a background thread. On the UI thread it then copies the byte
 * counts into the activity fields, fills the text views and builds the chart. starttime and
 * endtime are shared with the textView27 listener, so they stay 0 until the loader's background
 * step has run.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124;

import android.app.AlertDialog;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.networkusage.NetworkUsageUtils;
import app.networkusage.TrafficTotals;
import app.util.AppInitializer;

import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.MainActivity;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import androidx.appcompat.app.AppCompatActivity;

public class Main_DataUsage extends AppCompatActivity {
    /**
     * Rebuilt from scratch on every onPostExecute and handed to the chart, so older points are
     * never kept; each list holds exactly three points.
     */
    public ArrayList<Entry> wifiEntries;
    public ArrayList<Entry> cellEntries;

    public LineChart lineChart;

    /**
     * Written by the loader on its background thread and read by the textView27 click handler;
     * both are 0 until doInBackground assigns the bounds of the current day.
     */
    public long starttime = 0;
    public long endtime = 0;
    /**
     * These counters keep their previous value (0 on the first load) when the matching summary
     * comes back null, so the views and chart then show zero traffic.
     */
    public long wifiRx = 0;
    public long wifiTx = 0;
    public long wifiTotal = 0;
    public long cellRx = 0;
    public long cellTx = 0;
    public long cellTotal = 0;
    /**
     * Palette for the chart; this screen only reads index 3 for the Wi-Fi series and index 5 for
     * the mobile series.
     */
    public final int[] chart_colors = {Color.parseColor("#06ff64"), Color.parseColor("#1fecc3"), Color.parseColor("#c0ff00"), Color.parseColor("#ffae00"),
            Color.parseColor("#ff6b3e"), Color.parseColor("#009688"), Color.parseColor("#ff3ed4"), Color.parseColor("#cd9f00"), Color.parseColor("#ff3e7e"),
            Color.parseColor("#3e8bff"), Color.parseColor("#ffb93e"), Color.parseColor("#ff3e3e")};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.init(this);
        setContentView(R.layout.activity_main_data_usage);
        SharedPreferences data = getSharedPreferences("Cellular signal strength meter", MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        NetworkStatsManager networkStatsManager = (NetworkStatsManager) getApplicationContext().getSystemService(Context.NETWORK_STATS_SERVICE);
        // The layout is already inflated at this point, so onPostExecute can find its views even
        // though it runs after onCreate returns.
        new OverallUsageLoader().execute();


        findViewById(R.id.imageView2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.textView27).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the per-app list for today with TYPE 0 and the loader's day bounds; a tap
                // before the background step finishes sends 0 for both bounds.
                Intent intent = new Intent(getApplicationContext(), L_AppUsageByday.class);

                intent.putExtra("TYPE", 0);
                intent.putExtra("l_datestart", starttime);
                intent.putExtra("l_dateend", endtime);
                startActivity(intent);
            }
        });


        findViewById(R.id.re_daily).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getApplicationContext(), SortbyDay.class));
            }
        });
        findViewById(R.id.re_monthly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getApplicationContext(), SortbyMonth.class));
            }
        });
        findViewById(R.id.re_weekly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getApplicationContext(), Sortby_Weekly.class));
            }
        });
        findViewById(R.id.re_yearly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getApplicationContext(), Sortby_Year.class));
            }
        });
        findViewById(R.id.re_custom_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getApplicationContext(), Customdate_select.class));
            }
        });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, MainActivity is started explicitly, so leaving this
        // screen always goes to the main screen.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
    }

    /**
     * Must be created and executed on the UI thread, because onPreExecute and onPostExecute touch
     * views and show and dismiss the dialog.
     */
    public final class OverallUsageLoader extends AsyncTask<Void, Void, Void> {
        public AlertDialog progressDialog = null;
        /**
         * Captured when the task object is constructed in onCreate, not when doInBackground runs,
         * so the day chosen is the day the screen opened.
         */
        public final Date now = Calendar.getInstance().getTime();
        /**
         * Replaced in doInBackground by the util's result, which may be null; onPostExecute checks
         * for null before reading it.
         */
        public TrafficTotals wifiUsage = new TrafficTotals();
        public TrafficTotals cellUsage = new TrafficTotals();


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = NetworkUsageUtils.showLoadingDialog(Main_DataUsage.this);
        }


        @Override
        public Void doInBackground(Void... params) {
            // The start and end of the calendar day containing now, used as the query window for
            // both summaries.
            starttime = NetworkUsageUtils.startOfDay(now);
            endtime = NetworkUsageUtils.endOfDay(now);
            wifiUsage = NetworkUsageUtils.getWifiSummary(Main_DataUsage.this, starttime, endtime);
            cellUsage = NetworkUsageUtils.getMobileSummary(Main_DataUsage.this, starttime, endtime);


            return null;
        }


        @Override
        public void onPostExecute(Void result) {

            if (wifiUsage != null) {
                wifiTx = wifiUsage.txBytes;
                wifiRx = wifiUsage.rxBytes;
                // Total is sent plus received, e.g. 2,000,000 tx + 8,000,000 rx gives 10,000,000
                // bytes.
                wifiTotal = wifiTx + wifiRx;
            }
            TextView wifiTxText = findViewById(R.id.textView93);
            TextView wifiRxText = findViewById(R.id.textView94);
            wifiTxText.setText(NetworkUsageUtils.formatBytes(wifiTx));
            wifiRxText.setText(NetworkUsageUtils.formatBytes(wifiRx));

            TextView wifiTotalText = findViewById(R.id.textView92);
            wifiTotalText.setText(NetworkUsageUtils.formatBytes(wifiTotal));
            if (cellUsage != null) {
                cellTx = cellUsage.txBytes;
                cellRx = cellUsage.rxBytes;
                cellTotal = cellTx + cellRx;
            }
            TextView cellTxText = findViewById(R.id.textView96);
            TextView cellRxText = findViewById(R.id.textView97);
            cellRxText.setText(NetworkUsageUtils.formatBytes(cellRx));
            cellTxText.setText(NetworkUsageUtils.formatBytes(cellTx));

            TextView cellTotalText = findViewById(R.id.textView95);
            cellTotalText.setText(NetworkUsageUtils.formatBytes(cellTotal));

            // Chart setup runs on every load: the right axis line, grid and labels are turned off,
            // so only the left axis carries values.
            wifiEntries = new ArrayList<>();
            cellEntries = new ArrayList<>();
            lineChart = findViewById(R.id.chart1);
            lineChart.setDrawGridBackground(false);
            lineChart.getDescription().mEnabled = false;
            lineChart.setDrawBorders(false);
            lineChart.getAxisLeft().mEnabled = true;
            lineChart.getAxisRight().mDrawAxisLine = false;

            lineChart.getAxisRight().mDrawGridLines = false;
            lineChart.getAxisRight().mDrawLabels = false;
            AxisBase leftAxis = lineChart.getAxisLeft();
            // Left-axis values are chart values in megabytes, formatted by UsageMegabyteFormatter.
            leftAxis.mAxisValueFormatter = new UsageMegabyteFormatter();
            // Fixing the minimum at 0 keeps the first point of each series (value 0) on the bottom
            // edge instead of letting the axis auto-scale below it.
            leftAxis.setAxisMinimum(0f);


            XAxis xAxis = lineChart.getXAxis();
            xAxis.mDrawAxisLine = false;
            xAxis.mDrawGridLines = false;
            xAxis.mPosition = 2;
            // The x values are the indices 0, 1 and 2 used below, and UsagePositionFormatter turns
            // them into axis labels.
            xAxis.mAxisValueFormatter = new UsagePositionFormatter();

            lineChart.setTouchEnabled(false);
            lineChart.setDragEnabled(true);
            lineChart.setScaleEnabled(false);
            lineChart.setPinchZoom(false);

            Legend legend = lineChart.getLegend();
            legend.mWordWrapEnabled = false;
            legend.mVerticalAlignment = 3;
            legend.mHorizontalAlignment = 1;
            legend.mOrientation = 1;
            legend.mDrawInside = false;


            // Each series goes 0, total, total, so the line rises from zero and then stays flat at
            // the day's total. With 10,000,000 bytes, points 1 and 2 both get
            // toMegabytes(10,000,000) and point 0 stays at 0.
            wifiEntries.add(new Entry(0, 0));
            wifiEntries.add(new Entry(1, (float) NetworkUsageUtils.toMegabytes(wifiTotal)));
            wifiEntries.add(new Entry(2, (float) NetworkUsageUtils.toMegabytes(wifiTotal)));

            cellEntries.add(new Entry(0, 0));
            cellEntries.add(new Entry(1, (float) NetworkUsageUtils.toMegabytes(cellTotal)));
            cellEntries.add(new Entry(2, (float) NetworkUsageUtils.toMegabytes(cellTotal)));


            final BarLineChartBase line = lineChart;

            line.totalTime = 0L;
            line.drawCycles = 0L;
            // Raw list of the two data sets in the order Wi-Fi then mobile; that order decides the
            // data set indexes and the legend order.
            ArrayList dataSets = new ArrayList<>();


            LineDataSet wifiSet;
            LineDataSet cellSet;
            // Wi-Fi series: label from a string resource, 4-pixel line, curve intensity 0.2, value
            // labels hidden, and line, circles and fill all in palette colour 3.
            wifiSet = new LineDataSet(getResources().getString(R.string.wifi_data), wifiEntries);
            wifiSet.s0();
            wifiSet.setLineWidth(4f);
            wifiSet.mCubicIntensity = .2f;
            wifiSet.mMode = 3;
            wifiSet.mDrawValues = false;
            wifiSet.setColor(chart_colors[3]);
            wifiSet.setCircleColor(chart_colors[3]);
            wifiSet.mDrawFilled = true;
            wifiSet.mFillColor = chart_colors[3];
            wifiSet.j = true;

            wifiSet.setValueTextColor(Color.parseColor("#353535"));

            //DataSet2
            cellSet = new LineDataSet(getResources().getString(R.string.cell_data), cellEntries);
            // Same styling as the Wi-Fi series except the label and palette colour 5, so the two
            // series differ only by colour and legend text.
            cellSet.s0();
            cellSet.setLineWidth(4f);
            cellSet.mCubicIntensity = .2f;
            cellSet.mMode = 3;
            cellSet.mDrawValues = false;
            cellSet.setColor(chart_colors[5]);
            cellSet.setCircleColor(chart_colors[5]);
            cellSet.mDrawFilled = true;
            cellSet.mFillColor = chart_colors[5];
            cellSet.j = true;
            cellSet.setValueTextColor(Color.parseColor("#353535"));


            dataSets.add(wifiSet); // add the data sets
            dataSets.add(cellSet);
            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            // set data
            lineChart.setData(data);

            // Forces a redraw so the newly set data appears at once.
            lineChart.invalidate();

            // The dialog shown in onPreExecute is closed only after the views and chart are
            // filled, so it covers the whole load.
            progressDialog.dismiss();
            super.onPostExecute(result);

        }
    }

}
