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
import com.google.android.gms.internal.ads.ua1;
import com.google.android.gms.internal.ads.x0;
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

/**
 * Shows yearly Wi-Fi and mobile totals for the current year and the six before it, newest first,
 * in a list and a bar chart.
 */
public class Sortby_Year extends AppCompatActivity {

    public ListView listView;
    public SortByDateAdapter adapter;
    public ArrayList<DailyRange> yearRanges;
    public ArrayList<UsageRecord> yearUsage;
    public ArrayList<String> yearLabels;
    public BarChart chart;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.b(this);


        setContentView(R.layout.activity_sortby_year);
        setContentView(R.layout.activity_sortby_year);

        yearRanges = new ArrayList<DailyRange>();
        yearUsage = new ArrayList<UsageRecord>();
        listView = (ListView) findViewById(R.id.listview);

        yearLabels = new ArrayList<String>();
        // calendar
        Calendar calendar = Calendar.getInstance();
        // go back 7 years
        calendar.add(Calendar.YEAR,-7);
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy");
        SimpleDateFormat outputFormatYear = new SimpleDateFormat("yyyy");
        // year labels
        ArrayList<String> labels = new ArrayList<String>();
        // get year ranges
        for (int i = 0; i < 7; i++) {
            // next year
            calendar.add(Calendar.YEAR, 1);
            // get min date in year
            calendar.set(Calendar.MONTH, Calendar.JANUARY);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            Date from = calendar.getTime();
            // get max date in year
            calendar.set(Calendar.MONTH, Calendar.DECEMBER);
            // Each range covers January 1 to December 31 of that year. The time of day is then
            // normalised by startOfDay and endOfDay.
            calendar.set(Calendar.DAY_OF_MONTH, 31);
            Date to = calendar.getTime();

            DailyRange item = new DailyRange();
            item.label = monthFormat.format(from);
            item.startTime = NetworkUsageUtils.startOfDay(from);
            item.endTime = NetworkUsageUtils.endOfDay(to);
            yearRanges.add(item);

            // The label is taken after the month and day are set to December 31, which is still
            // the same year as from.
            labels.add(outputFormatYear.format(calendar.getTime()));
        }

        // reverse
        for(int i = labels.size() - 1; i >= 0; i--) {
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

        @Override
        public Void doInBackground(Void... params) {
            // usage per year, newest first
            for (int index = yearRanges.size() - 1; index >= 0; index--) {
                // check data usage
                if(buildUsageItem(yearRanges.get(index)).uid == 0 && buildUsageItem(yearRanges.get(index)).txBytes == 0) { yearLabels.remove(yearUsage.size()); continue; }
                // add item to list

                yearUsage.add(buildUsageItem(yearRanges.get(index)));
            }

            return null;
        }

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
            chart.getDescription().a = false;
            chart.setPinchZoom(false);
            chart.setDrawBarShadow(false);
            chart.setDrawGridBackground(false);
            chart.setTouchEnabled(false);
            chart.setDragEnabled(true);
            chart.setScaleEnabled(false);

            // values marker
            b3.h_2 mv = new ValueMarkerView(Sortby_Year.this);
            mv.setChartView(chart);
            chart.setMarker(mv);
            b3.e l = chart.getLegend();
            l.h = 3;
            l.g = 1;
            l.i = 1;
            l.j = false;
            // x-axis
            b3.i_2 xAxis = chart.getXAxis();
            xAxis.p = 1f;
            xAxis.q = true;
            xAxis.u = true;
            xAxis.F = 2;
            xAxis.f = new ua1(yearLabels);

            // left y-axis
            b3.a_2 leftAxis = chart.getAxisLeft();
            leftAxis.f = new d3.e();
            leftAxis.r = false;
            leftAxis.g(0f);
            leftAxis.f = new x0();
            // right y-axis
            b3.a_2 rightAxis = chart.getAxisRight();
            rightAxis.a =false;

            // chart config
            int count = (yearUsage.size() + 0);
            float barWidth = 0.4f;

            // get data set
            ArrayList<c3.c_2> wifiValues = new ArrayList<c3.c_2>();
            ArrayList<c3.c_2> mobileValues = new ArrayList<c3.c_2>();

            for (int i = 0; i < count; i++) {
                UsageRecord item = yearUsage.get(i);
                // Wi-Fi total is rx plus tx, taken from the field layout that buildUsageItem sets.
                long wifiTotal = item.uid + item.rxBytes;
                long mobileTotal = item.txBytes + item.totalBytes;
                // add to arr data
                wifiValues.add(new c3.c_2(
                        i,
                        NetworkUsageUtils.toMegabytes(wifiTotal).floatValue()));
                mobileValues.add(new c3.c_2(
                        i,
                        NetworkUsageUtils.toMegabytes(mobileTotal).floatValue()));
            }

            // Existing data sets are updated in place. On the first run new ones are created.
            if (chart.getData() != null && ((c3.a_2) chart.getData()).d() > 0) {

                c3.b_2 wifiSet = (c3.b_2) ((c3.a_2) chart.getData()).c(0);
                c3.b_2 mobileSet = (c3.b_2) ((c3.a_2) chart.getData()).c(1);
                wifiSet.r0(wifiValues);
                mobileSet.r0(mobileValues);
                ((c3.a_2) chart.getData()).a();
                chart.j();

            } else {

                c3.b_2 wifiSet = new c3.b_2(getResources().getString(R.string.wifi_data), wifiValues);
                wifiSet.k0(Color.parseColor("#009688"));
                c3.b_2 mobileSet = new c3.b_2(getResources().getString(R.string.cell_data), mobileValues);
                mobileSet.k0(Color.parseColor("#673AB7"));
                // create data
                c3.i_2<g3.a_2> data = new c3.a_2(wifiSet, mobileSet);
                data.i(new d3.e());
                chart.setData(data);
            }
            // specify the width each bar should have
            chart.getBarData().j = barWidth;
            // restrict the x-axis range
            chart.getXAxis().g(0);
            // j() is the group width (two bars of 0.4 plus the group space, 1.0), so 7 years give
            // an x range of 0 to 7.
            chart.getXAxis().f(0 + chart.getBarData().j() * count);
            chart.o(0);
            // refresh chart
            chart.invalidate();

            progressDialog.dismiss();
            super.onPostExecute(result);
        }
    }

    /**
     * Same field layout as in the weekly screen: uid and rxBytes hold Wi-Fi rx and tx, txBytes and
     * totalBytes hold mobile rx and tx, and date and timeRange hold the start and end millis as
     * strings.
     */
    public UsageRecord buildUsageItem(DailyRange time) {
        // usage summary
        TrafficTotals wifiSummary = NetworkUsageUtils.getWifiSummary(this, time.startTime, time.endTime);
        TrafficTotals mobileSummary = NetworkUsageUtils.getMobileSummary(this, time.startTime, time.endTime);
        // usage item
        UsageRecord item = new UsageRecord();
        item.appLabel = time.label;
        item.uid = wifiSummary.rxBytes;
        item.rxBytes = wifiSummary.txBytes;
        item.txBytes = mobileSummary.rxBytes;
        item.totalBytes = mobileSummary.txBytes;
        item.date = ""+ time.startTime;
        item.timeRange = ""+ time.endTime;
        // return item
        return item;
    }

    // Back press listener
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AdHelper.showInterstitialThenStart(Sortby_Year.this,new Intent(getApplicationContext(), Main_DataUsage.class));

    }
}
