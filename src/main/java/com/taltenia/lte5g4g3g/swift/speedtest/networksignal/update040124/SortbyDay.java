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

import androidx.lifecycle.g0_2;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.gms.internal.ads.ua1;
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
        AppInitializer.initializeStrictMode(this);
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
            chart.getDescription().a = false;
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
            b3.e legend = chart.getLegend();
            legend.h = 3;
            legend.g = 1;
            legend.i = 1;
            legend.j = false;

            // Lấy và thiết lập các thuộc tính của trục X
            b3.i_2 xAxis = chart.getXAxis();
            xAxis.p = 1f;
            xAxis.q = true;
            xAxis.u = true;
            xAxis.F = 2;
            xAxis.f = new ua1(dayLabels);

            b3.a_2 leftAxis = chart.getAxisLeft();
            leftAxis.f = new d3.e();
            leftAxis.r = false;
            leftAxis.g(0f);
            leftAxis.f = new g0_2();
            b3.a_2 rightAxis = chart.getAxisRight();
            rightAxis.a = false;

            ArrayList<c3.c_2> wifiValues = new ArrayList<>();
            ArrayList<c3.c_2> cellValues = new ArrayList<>();
            int size = usageRecords.size();
            for (int i = 0; i < size; i++) {
                UsageRecord record = usageRecords.get(i);
                // wifiRxBytes holds WiFi received and wifiTxBytes holds WiFi
                // sent (see buildUsageRecord), so their sum is total WiFi bytes.
                long wifiData = record.wifiRxBytes + record.wifiTxBytes;
                // mobileRxBytes holds mobile received and mobileTxBytes holds mobile sent, so their sum is
                // total mobile bytes.
                long cellData = record.mobileRxBytes + record.mobileTxBytes;
                wifiValues.add(new c3.c_2(i, NetworkUsageUtils.toMegabytes(wifiData).floatValue()));
                cellValues.add(new c3.c_2(i, NetworkUsageUtils.toMegabytes(cellData).floatValue()));
            }
            c3.b_2 wifiSet;
            c3.b_2 cellSet;
            // Existing data sets are refreshed in place; otherwise new sets are created with index
            // 0 as WiFi and index 1 as mobile, the order the refresh branch relies on.
            if (chart.getData() != null && chart.getData().d() > 0) {
                wifiSet = (c3.b_2) chart.getData().c(0);
                cellSet = (c3.b_2) chart.getData().c(1);
                wifiSet.r0(wifiValues);
                cellSet.r0(cellValues);
                chart.getData().a();
                chart.j();
            } else {
                wifiSet = new c3.b_2(getResources().getString(R.string.wifi_data), wifiValues);
                wifiSet.k0(Color.parseColor("#FF4949"));
                cellSet = new c3.b_2(getResources().getString(R.string.cell_data), cellValues);
                cellSet.k0(Color.parseColor("#2196F3"));

                c3.a_2 barData = new c3.a_2(wifiSet, cellSet);
                barData.i(new d3.e());
                chart.setData(barData);
            }

            chart.getBarData().j = 0.4f;
            chart.getXAxis().g(0);
            // The axis maximum is the group width times the bar count; for example seven days give
            // seven group widths.
            chart.getXAxis().f(chart.getBarData().j() * size + 0);
            chart.o(0);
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
