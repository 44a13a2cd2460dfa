package com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124;

import android.annotation.SuppressLint;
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
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.AdHelper;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;

import base.BaseActivity;
import app.networkusage.DailyRange;
import app.networkusage.NetworkUsageUtils;
import app.networkusage.SortByDateAdapter;
import app.networkusage.TrafficTotals;
import app.networkusage.UsageRecord;
import app.networkusage.ValueMarkerView;
import app.util.AppInitializer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Activity listing WiFi and mobile data totals for each of the last seven days, newest first, in a
 * list and a bar chart.
 */
public class SortbyDay extends BaseActivity {

    // Đại diện cho một dãy ngày với nhãn chuỗi và các mốc thời gian tương ứng.
    public ArrayList<DailyRange> dateRanges;

    // Danh sách chứa thông tin bản ghi sử dụng cho từng ngày.
    public ArrayList<UsageRecord> usageRecords;

    // Thành phần hiển thị danh sách các ngày.
    public ListView listView;

    // Adapter cho SortbyDay
    public SortByDateAdapter adapter;

    // Mảng chứa nhãn cho các ngày.
    public ArrayList<String> dayLabels;

    // Thành phần vẽ biểu đồ trong SortbyDay
    public BarChart chart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.init(this);
        setContentView(R.layout.activity_sortby_day);


        // Khởi tạo các danh sách và ListView
        this.dateRanges = new ArrayList<>();
        this.usageRecords = new ArrayList<>();
        this.listView = findViewById(R.id.listview);


        // Khởi tạo danh sách chuỗi ngày cho XAxis
        this.dayLabels = new ArrayList<>();

        // Khởi tạo Calendar và đặt ngày bắt đầu.
        Calendar calendar = Calendar.getInstance();
        // Stepping back seven days and then forward one at a time makes the loop cover today and
        // the six days before it.
        calendar.add(Calendar.DAY_OF_YEAR, -7);

        // Định dạng ngày dưới dạng "dd/MM" để làm nhãn trục X.
        DateFormat axisFormat = new SimpleDateFormat("dd/MM");
        ArrayList<String> labels = new ArrayList<>();

        // Thêm các ngày vào danh sách khoảng thời gian và lấy chuỗi định dạng tương ứng.
        for (int i = 0; i < 7; i++) {
            // The day advances before its range is built, so the first range is six days ago and
            // the last is today.
            calendar.add(Calendar.DAY_OF_YEAR, 1);

            // Tạo DailyRange và thiết lập thông tin ban đầu
            DailyRange dailyRange = new DailyRange();
            dailyRange.label = NetworkUsageUtils.formatDate(calendar.getTime());
            dailyRange.startTime = NetworkUsageUtils.startOfDay(calendar.getTime());
            dailyRange.endTime = NetworkUsageUtils.endOfDay(calendar.getTime());
            dateRanges.add(dailyRange);

            // The label list is built oldest first here and reversed below so that it runs newest
            // first, like usageRecords.
            labels.add(axisFormat.format(calendar.getTime()));
        }

        // Đảo ngược thứ tự chuỗi ngày và thêm vào danh sách dayLabels.
        for (int index = labels.size() - 1; index >= 0; index--) {
            dayLabels.add(labels.get(index));
        }
        // The task reads dateRanges and dayLabels, so it must start only after both lists are
        // filled.
        new DayLoadTask().execute();

        findViewById(R.id.imageView4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Get shared preferences
        SharedPreferences prefs = getSharedPreferences("Cellular signal strength meter", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // get value check premium
        int premiumVal = prefs.getInt("Premium", 0);


        if (premiumVal == 0) {

            boolean removeAdsStatus = prefs.getBoolean("isRemoveAd", false);
            if (!removeAdsStatus) {
                AdHelper.initAds(this);
                AdHelper.loadInterstitialAd(this);
                AdHelper.loadBannerAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final class DayLoadTask extends AsyncTask<Void, Void, Void> {
        public final SortbyDay outer = SortbyDay.this;
        public AlertDialog progressDialog = null;

        @Override
        public final void onPreExecute() {
            progressDialog = NetworkUsageUtils.showLoadingDialog(SortbyDay.this);
            super.onPreExecute();
        }

        @Override

        public final Void doInBackground(Void... params) {
            // Walking the ranges backwards puts today at index 0, matching the reversed dayLabels
            // used on the X axis.
            for (int index = dateRanges.size() - 1; index >= 0; index--) {
                usageRecords.add(buildUsageRecord(dateRanges.get(index)));
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void unused) {
            adapter = new SortByDateAdapter(SortbyDay.this, usageRecords);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            listView.setOnItemClickListener(new DayItemClickListener(this));

            // Khởi tạo biểu đồ
            chart = findViewById(R.id.chart1);
            chart.getDescription().mEnabled = false;
            chart.setPinchZoom(false);
            chart.setDrawBarShadow(false);
            chart.setDrawGridBackground(false);
            chart.setTouchEnabled(false);
            chart.setDragEnabled(true);
            chart.setScaleEnabled(false);

            // Tạo và thiết lập hiển thị giá trị trên biểu đồ
            ValueMarkerView markerView = new ValueMarkerView(SortbyDay.this);
            markerView.setChartView(chart);
            chart.setMarker(markerView);

            // Thiết lập vị trí và dạng của chú thích (legend)
            Legend legend = chart.getLegend();
            legend.mVerticalAlignment = 3;
            legend.mHorizontalAlignment = 1;
            legend.mOrientation = 1;
            legend.mDrawInside = false;

            // Lấy và thiết lập các thuộc tính của trục X
            XAxis xAxis = chart.getXAxis();
            xAxis.mGranularity = 1f;
            xAxis.mGranularityEnabled = true;
            xAxis.mCenterAxisLabels = true;
            xAxis.mPosition = 2;
            xAxis.mAxisValueFormatter = new IndexAxisValueFormatter(dayLabels);

            AxisBase leftAxis = chart.getAxisLeft();
            leftAxis.mAxisValueFormatter = new LargeValueFormatter();
            leftAxis.mDrawGridLines = false;
            leftAxis.setAxisMinimum(0f);
            leftAxis.mAxisValueFormatter = new DailyMegabyteFormatter();
            AxisBase rightAxis = chart.getAxisRight();
            rightAxis.mEnabled = false;

            ArrayList<BarEntry> wifiValues = new ArrayList<>();
            ArrayList<BarEntry> cellValues = new ArrayList<>();
            int size = usageRecords.size();
            for (int i = 0; i < size; i++) {
                UsageRecord record = usageRecords.get(i);
                // wifiRxBytes holds WiFi received and wifiTxBytes holds WiFi
                // sent (see buildUsageRecord), so their sum is total WiFi bytes.
                long wifiData = record.wifiRxBytes + record.wifiTxBytes;
                // mobileRxBytes holds mobile received and mobileTxBytes holds mobile sent, so their sum is
                // total mobile bytes.
                long cellData = record.mobileRxBytes + record.mobileTxBytes;
                wifiValues.add(new BarEntry(i, NetworkUsageUtils.toMegabytes(wifiData).floatValue()));
                cellValues.add(new BarEntry(i, NetworkUsageUtils.toMegabytes(cellData).floatValue()));
            }
            BarDataSet wifiSet;
            BarDataSet cellSet;
            // Existing data sets are refreshed in place; otherwise new sets are created with index
            // 0 as WiFi and index 1 as mobile, the order the refresh branch relies on.
            if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
                wifiSet = (BarDataSet) chart.getData().getDataSetByIndex(0);
                cellSet = (BarDataSet) chart.getData().getDataSetByIndex(1);
                wifiSet.setEntries(wifiValues);
                cellSet.setEntries(cellValues);
                chart.getData().calcMinMax();
                chart.notifyDataSetChanged();
            } else {
                wifiSet = new BarDataSet(getResources().getString(R.string.wifi_data), wifiValues);
                wifiSet.setColor(Color.parseColor("#FF4949"));
                cellSet = new BarDataSet(getResources().getString(R.string.cell_data), cellValues);
                cellSet.setColor(Color.parseColor("#2196F3"));

                BarData barData = new BarData(wifiSet, cellSet);
                barData.setValueFormatter(new LargeValueFormatter());
                chart.setData(barData);
            }

            chart.getBarData().mBarWidth = 0.4f;
            chart.getXAxis().setAxisMinimum(0);
            // The axis maximum is the group width times the bar count; for example seven days give
            // seven group widths.
            chart.getXAxis().setAxisMaximum(chart.getBarData().getGroupWidth() * size + 0);
            chart.groupBars(0);
            chart.invalidate();
            // The loading dialog is dismissed only after the chart is set up, so it stays visible
            // until the data is drawn.
            progressDialog.dismiss();
            super.onPostExecute(unused);



        }
    }
    // Building Usage Record

    public UsageRecord buildUsageRecord(DailyRange range) {
        TrafficTotals totalWifi = NetworkUsageUtils.getWifiSummary(this, range.startTime, range.endTime);
        TrafficTotals totalMobile = NetworkUsageUtils.getMobileSummary(this, range.startTime, range.endTime);

        UsageRecord record = new UsageRecord();
        record.appLabel = range.label;
        record.wifiRxBytes = totalWifi.rxBytes;
        record.wifiTxBytes = totalWifi.txBytes;
        record.mobileRxBytes = totalMobile.rxBytes;
        record.mobileTxBytes = totalMobile.txBytes;
        // Start and end times are stored as millisecond strings, not formatted dates.
        record.startTime = "" + range.startTime;
        record.endTime = "" + range.endTime;
        return record;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving always goes back to Main_DataUsage, shown after the interstitial step.
        AdHelper.showInterstitialThenStart(SortbyDay.this, new Intent(getApplicationContext(), Main_DataUsage.class));
    }
}
