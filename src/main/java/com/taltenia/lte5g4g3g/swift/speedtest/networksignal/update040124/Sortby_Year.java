/*
 * Summarizes Wi-Fi and mobile data use per calendar year, for the current year and the six before
 * it, as a list and a grouped bar chart. onCreate builds seven January 1 to December 31 ranges
 * oldest first, plus year labels reversed to newest first, then starts LoadYearDataTask. The task
 * walks the ranges backwards so records also come out newest first, and drops years with no
 * received bytes together with their labels. onPostExecute binds the records to the list and draws
 * one Wi-Fi and one mobile bar per kept year.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import androidx.appcompat.app.AppCompatActivity;

public class Sortby_Year extends AppCompatActivity {

    public ListView listView;
    public SortByDateAdapter adapter;
    /**
     * Seven year ranges, oldest first: index 0 is six years back and index 6 is the current year.
     */
    public ArrayList<DailyRange> yearRanges;
    /**
     * Kept years, newest first, in the order LoadYearDataTask appends them.
     */
    public ArrayList<UsageRecord> yearUsage;
    /**
     * Year labels, newest first, trimmed by the task so that entry i names bar i and list row i.
     */
    public ArrayList<String> yearLabels;
    public BarChart chart;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.init(this);


        setContentView(R.layout.activity_sortby_year);
        setContentView(R.layout.activity_sortby_year);

        yearRanges = new ArrayList<DailyRange>();
        yearUsage = new ArrayList<UsageRecord>();
        listView = findViewById(R.id.listview);

        yearLabels = new ArrayList<String>();
        // calendar
        Calendar calendar = Calendar.getInstance();
        // go back 7 years
        calendar.add(Calendar.YEAR,-7);
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
        SimpleDateFormat outputFormatYear = new SimpleDateFormat("yyyy");
        // year labels
        ArrayList<String> labels = new ArrayList<String>();
        // get year ranges
        for (int i = 0; i < 7; i++) {
            // next year
            calendar.add(Calendar.YEAR, 1);
            // get min date in year
            calendar.set(Calendar.MONTH, Calendar.JANUARY);
            // The -7 offset above plus one year per pass makes the first range six years before
            // the current year and the last range the current year.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            Date from = calendar.getTime();
            // get max date in year
            calendar.set(Calendar.MONTH, Calendar.DECEMBER);
            // December is set before day 31, so the end date is the last day of the same year as
            // the start.
            calendar.set(Calendar.DAY_OF_MONTH, 31);
            Date to = calendar.getTime();

            DailyRange item = new DailyRange();
            item.label = yearFormat.format(from);
            item.startTime = NetworkUsageUtils.startOfDay(from);
            item.endTime = NetworkUsageUtils.endOfDay(to);
            yearRanges.add(item);

            // The calendar still holds December 31 of the range's year here, so this label names
            // the same year as item.label.
            labels.add(outputFormatYear.format(calendar.getTime()));
        }

        // reverse
        for(int i = labels.size() - 1; i >= 0; i--) {
            // After reversal, entry 0 is the current year, which matches the newest-first order in
            // which the task fills yearUsage.
            yearLabels.add(labels.get(i));
        }

        // read summary data
        (new LoadYearDataTask()).execute();

        // click go back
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
                AdHelper.initAds(Sortby_Year.this);
                AdHelper.loadInterstitialAd(Sortby_Year.this);

                AdHelper.loadBannerAd(Sortby_Year.this);
            } else {
                Log.d("RemoveAds","Remove ads On");
            }
        }


    }

    public class LoadYearDataTask extends AsyncTask<Void, Void, Void> {
        public final Sortby_Year outer = Sortby_Year.this;

        public AlertDialog progressDialog = null;

        @Override
        public void onPreExecute() {

            progressDialog = NetworkUsageUtils.showLoadingDialog(Sortby_Year.this);
            super.onPreExecute();
        }

        /**
         * A year counts only when Wi-Fi or mobile received bytes are nonzero; sent bytes alone do
         * not keep it. yearLabels and the loop both run newest first, so yearUsage.size() at a
         * skipped year is that year's label index. Example: the current year and two years back
         * have data but one year back does not; when one year back is skipped yearUsage holds 1
         * record, so yearLabels index 1 is removed and the older year's label moves to index 1.
         */
        @Override
        public Void doInBackground(Void... params) {
            // usage per year, newest first
            for (int index = yearRanges.size() - 1; index >= 0; index--) {
                // check data usage
                if(buildUsageItem(yearRanges.get(index)).wifiRxBytes == 0 && buildUsageItem(yearRanges.get(index)).mobileRxBytes == 0) { yearLabels.remove(yearUsage.size()); continue; }
                // add item to list

                yearUsage.add(buildUsageItem(yearRanges.get(index)));
            }

            return null;
        }

        /**
         * Bar i, list row i and yearLabels entry i all refer to the same kept year, because all
         * three follow the newest-first order set in doInBackground.
         */
        @Override
        public void onPostExecute(Void result) {
            // initialize adapter
            adapter = new SortByDateAdapter(Sortby_Year.this,yearUsage);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // click on item
            listView.setOnItemClickListener(new YearlyItemClickListener(this));
            // init chart
            chart = findViewById(R.id.chart1);
            chart.getDescription().mEnabled = false;
            chart.setPinchZoom(false);
            chart.setDrawBarShadow(false);
            chart.setDrawGridBackground(false);
            // Touch is turned off, so the chart is display only.
            chart.setTouchEnabled(false);
            chart.setDragEnabled(true);
            chart.setScaleEnabled(false);

            // values marker
            MarkerView markerView = new ValueMarkerView(Sortby_Year.this);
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
            // IndexAxisValueFormatter maps x value i to yearLabels entry i; an x value with no
            // entry gets an empty label.
            xAxis.mAxisValueFormatter = new IndexAxisValueFormatter(yearLabels);

            // left y-axis
            AxisBase leftAxis = chart.getAxisLeft();
            leftAxis.mAxisValueFormatter = new LargeValueFormatter();
            leftAxis.mDrawGridLines = false;
            leftAxis.setAxisMinimum(0f);
            // This second assignment replaces the LargeValueFormatter set above, so the left axis
            // uses YearlyMegabyteFormatter.
            leftAxis.mAxisValueFormatter = new YearlyMegabyteFormatter();
            // right y-axis
            AxisBase rightAxis = chart.getAxisRight();
            rightAxis.mEnabled =false;

            // chart config
            int count = (yearUsage.size() + 0);
            float barWidth = 0.4f;

            // get data set
            ArrayList<BarEntry> wifiValues = new ArrayList<BarEntry>();
            ArrayList<BarEntry> mobileValues = new ArrayList<BarEntry>();

            // Bars use rx plus tx totals, while the keep test looked at rx only; x is the record
            // index. With no kept years both sets stay empty and the x axis spans 0 to 0.
            for (int i = 0; i < count; i++) {
                UsageRecord item = yearUsage.get(i);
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
                wifiSet.setColor(Color.parseColor("#009688"));
                BarDataSet mobileSet = new BarDataSet(getResources().getString(R.string.cell_data), mobileValues);
                mobileSet.setColor(Color.parseColor("#673AB7"));
                // create data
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
            // j() is the group width (two bars of 0.4 plus the group space, 1.0), so 7 years give
            // an x range of 0 to 7.
            chart.getXAxis().setAxisMaximum(0 + chart.getBarData().getGroupWidth() * count);
            // Grouping starts at x = 0, the same value the axis minimum was set to.
            chart.groupBars(0);
            // refresh chart
            chart.invalidate();

            progressDialog.dismiss();
            super.onPostExecute(result);
        }
    }

    /**
     * Same field layout as in the weekly screen: wifiRxBytes and wifiTxBytes hold Wi-Fi rx and tx,
     * mobileRxBytes and mobileTxBytes hold mobile rx and tx, and startTime and endTime hold the
     * start and end millis as strings.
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
        AdHelper.showInterstitialThenStart(Sortby_Year.this,new Intent(getApplicationContext(), Main_DataUsage.class));

    }
}
