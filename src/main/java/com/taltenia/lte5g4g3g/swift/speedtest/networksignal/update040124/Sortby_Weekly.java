/*
 * Summarizes Wi-Fi and mobile data use for the seven most recent calendar weeks, as a list and a
 * grouped bar chart. onCreate builds seven week ranges, newest first, with matching "W n" labels,
 * then starts LoadWeekDataTask. The task's background step turns each range into a UsageRecord
 * through buildUsageItem and drops weeks with no received bytes together with their labels.
 * onPostExecute then binds the kept records to the list and draws one Wi-Fi and one mobile bar per
 * kept week. Back navigation hands a Main_DataUsage intent to the ad helper.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.AdHelper;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;

import app.networkusage.DailyRange;
import app.networkusage.NetworkUsageUtils;
import app.networkusage.SortByDateAdapter;
import app.networkusage.TrafficTotals;
import app.networkusage.UsageRecord;
import app.networkusage.ValueMarkerView;
import app.util.AppInitializer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import androidx.appcompat.app.AppCompatActivity;
import text.StringConcat;

public class Sortby_Weekly extends AppCompatActivity {

    public ListView listView;
    public SortByDateAdapter adapter;
    /**
     * One DailyRange per week, filled once in onCreate and only read afterwards; index 0 is the
     * current week.
     */
    public ArrayList<DailyRange> weekRanges;
    /**
     * Chart labels; they start as a copy of labels and are trimmed by the task so that entry i
     * names bar i and list row i.
     */
    public ArrayList<String> weekLabels;
    /**
     * Records for kept weeks only, appended in weekRanges order by the background task; the list
     * adapter and the chart both read it.
     */
    public ArrayList<UsageRecord> weekUsage;
    public BarChart chart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.init(this);

        setContentView(R.layout.activity_sortby_weekly);

        weekRanges = new ArrayList<DailyRange>();
        weekUsage = new ArrayList<UsageRecord>();
        listView = findViewById(R.id.listview);
        weekLabels = new ArrayList<String>();
        // calendar
        Calendar calendar = Calendar.getInstance();
        int weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
        // get week ranges
        ArrayList<String> labels = new ArrayList<String>();
        // Each pass reads the week number, snaps back to the locale's first weekday, steps six
        // days forward for the end, then moves one week back, which lands inside the previous week
        // for the next pass.
        for (int i = 0; i < 7; i++) {
            // get current week
            int currentWeek = calendar.get(Calendar.WEEK_OF_YEAR);
            // get first day of current week
            calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
            // get min date time
            Date from = calendar.getTime();
            // get max date time
            calendar.add(Calendar.DAY_OF_MONTH, 6);
            // A range runs from the locale's first day of the week to the sixth day after it, so
            // the whole week is counted.
            Date to = calendar.getTime();
            // build dateime range
            DailyRange item = new DailyRange();
            item.label = StringConcat.concat("Week ", currentWeek);
            item.startTime = NetworkUsageUtils.startOfDay(from);
            item.endTime = NetworkUsageUtils.endOfDay(to);
            weekRanges.add(item);
            // For week of year 12 the chart label is "W 12"; labels stays in the same newest-first
            // order as weekRanges.
            labels.add("W " + currentWeek);
            // move before 1 weeks
            calendar.add(Calendar.WEEK_OF_YEAR, -1);
        }

        // labels is copied into weekLabels element by element in the same order, with no reversal.
        for(int i = 0; i < labels.size();i++) {
            weekLabels.add(labels.get(i));
        }

        // read summary data
        (new LoadWeekDataTask()).execute();

        findViewById(R.id.imageView4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        SharedPreferences sharedpreferences = getSharedPreferences("Cellular signal strength meter", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        int isPremium= sharedpreferences.getInt("Premium",0);

        // Ads are initialised and the interstitial and banner loaded only when the stored Premium
        // int is 0 and isRemoveAd is false.
        if (isPremium==0) {

            boolean isRemoveAds = sharedpreferences.getBoolean("isRemoveAd",false);
            if (!isRemoveAds)
            {
                AdHelper.initAds(Sortby_Weekly.this);
                AdHelper.loadInterstitialAd(Sortby_Weekly.this);

                AdHelper.loadBannerAd(Sortby_Weekly.this);
            } else {
                Log.d("RemoveAds","Remove ads On");
            }
        }


    }

    /**
     * doInBackground writes weekUsage and weekLabels off the main thread; onPostExecute reads them
     * only after that step has returned.
     */
    public class LoadWeekDataTask extends AsyncTask<Void, Void, Void> {
        public final Sortby_Weekly outer = Sortby_Weekly.this;

        public AlertDialog progressDialog = null;

        @Override
        public void onPreExecute() {

            progressDialog = NetworkUsageUtils.showLoadingDialog(Sortby_Weekly.this);
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            // usage all date in Week
            for (int i = 0; i < weekRanges.size(); i++) {
                // A week counts only when Wi-Fi or mobile received bytes are nonzero; sent bytes
                // alone do not keep it. At a skipped week, weekUsage.size() equals the number of
                // weeks kept so far, which is also the index of the current week's label in the
                // trimmed weekLabels. Example: weeks 0 and 2 have data and week 1 does not; at
                // week 1 weekUsage has 1 item, so label index 1 is removed and week 2's label
                // moves to index 1, beside its record.
                if(buildUsageItem(weekRanges.get(i)).wifiRxBytes != 0 || buildUsageItem(weekRanges.get(i)).mobileRxBytes != 0) {
                    weekUsage.add(buildUsageItem(weekRanges.get(i)));
                } else {
                    weekLabels.remove(weekUsage.size());
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // initialize adapter
            adapter = new SortByDateAdapter(Sortby_Weekly.this,weekUsage);
            // Skipped weeks lost their labels too, so label positions line up with bars.
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // click on item
            listView.setOnItemClickListener(new WeeklyItemClickListener(this));
            // init chart
            chart = findViewById(R.id.chart1);
            // Touch is turned off below, so the chart is display only.
            chart.getDescription().mEnabled = false;
            chart.setPinchZoom(false);
            chart.setDrawBarShadow(false);
            chart.setDrawGridBackground(false);
            chart.setTouchEnabled(false);
            chart.setDragEnabled(true);
            chart.setScaleEnabled(false);

            // values marker
            MarkerView markerView = new ValueMarkerView(Sortby_Weekly.this);
            markerView.setChartView(chart);
            chart.setMarker(markerView);
            Legend legend = chart.getLegend();
            legend.mVerticalAlignment = 3;
            legend.mHorizontalAlignment = 1;
            legend.mOrientation = 1;
            legend.mDrawInside = false;
            // x-axis
            XAxis xAxis = chart.getXAxis();
            xAxis.mGranularity = 1f;
            xAxis.mGranularityEnabled = true;
            xAxis.mCenterAxisLabels = true;
            xAxis.mPosition = 2;
            // IndexAxisValueFormatter maps x value i to weekLabels entry i; an x value with no
            // entry gets an empty label.
            xAxis.mAxisValueFormatter = new IndexAxisValueFormatter(weekLabels);

            // left y-axis
            AxisBase leftAxis = chart.getAxisLeft();
            leftAxis.mAxisValueFormatter = new LargeValueFormatter();
            leftAxis.mDrawGridLines = false;
            leftAxis.setAxisMinimum(0f);
            // This second assignment replaces the LargeValueFormatter set above, so the left axis
            // uses WeeklyMegabyteFormatter.
            leftAxis.mAxisValueFormatter= new WeeklyMegabyteFormatter();
            // right y-axis
            AxisBase rightAxis = chart.getAxisRight();
            rightAxis.mEnabled = false;

            // One group per kept week; with no kept weeks both sets are empty and the x axis spans
            // 0 to 0.
            int count = (weekUsage.size() + 0);
            float barWidth = 0.4f;

            ArrayList<BarEntry> wifiValues = new ArrayList<BarEntry>();
            ArrayList<BarEntry> mobileValues = new ArrayList<BarEntry>();

            // Bars use rx plus tx totals, unlike the rx-only test that decided which weeks were
            // kept; x is the record index, so bar i matches list row i.
            for (int i = 0; i < count; i++) {
                UsageRecord item = weekUsage.get(i);
                long wifiTotal = item.wifiRxBytes + item.wifiTxBytes;
                long mobileTotal = item.mobileRxBytes + item.mobileTxBytes;
                // add to arr data
                wifiValues.add(new BarEntry(
                        i,
                        NetworkUsageUtils.toMegabytes(wifiTotal).floatValue()));
                mobileValues.add(new BarEntry(
                        i,
                        NetworkUsageUtils.toMegabytes(mobileTotal).floatValue()));
            }

            // The chart is looked up from the layout on each run. When it has no data yet, the
            // else branch creates the two sets; otherwise sets 0 and 1 get the new entries and
            // their min and max are recalculated.
            if (chart.getData() != null && ((BarData) chart.getData()).getDataSetCount() > 0) {

                BarDataSet wifiSet = (BarDataSet) ((BarData) chart.getData()).getDataSetByIndex(0);
                BarDataSet mobileSet = (BarDataSet) ((BarData) chart.getData()).getDataSetByIndex(1);
                wifiSet.setEntries(wifiValues);
                mobileSet.setEntries(mobileValues);
                ((BarData) chart.getData()).calcMinMax();
                chart.notifyDataSetChanged();

            } else {

                // Wi-Fi is added first and mobile second; the update branch above relies on this
                // order when it fetches sets 0 and 1.
                BarDataSet wifiSet = new BarDataSet(getResources().getString(R.string.wifi_data), wifiValues);
                wifiSet.setColor(Color.parseColor("#3F51B5"));
                BarDataSet mobileSet = new BarDataSet(getResources().getString(R.string.cell_data), mobileValues);
                mobileSet.setColor(Color.parseColor("#009688"));
                ChartData<IBarDataSet> data = new BarData(wifiSet, mobileSet);
                // Value labels on the bars use LargeValueFormatter, separate from the left axis
                // formatter.
                data.setValueFormatter(new LargeValueFormatter());
                chart.setData(data);
            }
            // specify the width each bar should have
            chart.getBarData().mBarWidth = barWidth;
            // restrict the x-axis range
            chart.getXAxis().setAxisMinimum(0);
            // The x range is the group width (two bars of 0.4 plus the group space, 1.0) times
            // count. For example, 7 weeks give an axis from 0 to 7.
            chart.getXAxis().setAxisMaximum(0 + chart.getBarData().getGroupWidth() * count);
            // Grouping starts at x = 0, the same value the axis minimum was set to.
            chart.groupBars(0);
            chart.invalidate();


            progressDialog.dismiss();
            super.onPostExecute(result);
        }
    }

    /**
     * Packs the Wi-Fi and mobile totals for one range into a UsageRecord. wifiRxBytes and
     * wifiTxBytes hold Wi-Fi rx and tx, and mobileRxBytes and mobileTxBytes hold mobile rx and tx.
     * startTime and endTime hold the start and end millis as strings, which later click handlers
     * parse back with Long.parseLong.
     */
    public UsageRecord buildUsageItem(DailyRange range) {
        // usage summary
        TrafficTotals wifiSummary = NetworkUsageUtils.getWifiSummary(this, range.startTime, range.endTime);
        TrafficTotals mobileSummary = NetworkUsageUtils.getMobileSummary(this, range.startTime, range.endTime);
        // usage item
        UsageRecord item = new UsageRecord();
        item.appLabel = range.label;
        item.wifiRxBytes = wifiSummary.rxBytes;
        item.wifiTxBytes = wifiSummary.txBytes;
        item.mobileRxBytes = mobileSummary.rxBytes;
        item.mobileTxBytes = mobileSummary.txBytes;
        item.startTime = ""+ range.startTime;
        item.endTime = ""+ range.endTime;
        // return item
        return item;
    }

    // Back press listener
    @Override
    public void onBackPressed() {
        // The base back handling runs first; the Main_DataUsage intent is then given to
        // AdHelper.showInterstitialThenStart.
        super.onBackPressed();
        AdHelper.showInterstitialThenStart(Sortby_Weekly.this,new Intent(getApplicationContext(), Main_DataUsage.class));

    }
}
