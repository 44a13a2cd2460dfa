/*
 * Shows data usage for the last seven calendar months, the current one included, as a list and as
 * a grouped bar chart of WiFi and mobile megabytes per month. onCreate builds one DailyRange per
 * month, oldest first, plus "MM/yyyy" axis labels that it reverses to newest first, and then
 * starts MonthLoadTask. In the background the task walks the ranges newest first and turns each
 * one into a UsageRecord through buildUsageRecord, dropping months with no received traffic along
 * with their labels. onPostExecute then binds the records to the list and the chart. usageRecords
 * and monthLabels are shared by onCreate and the task, so both must be filled before the task
 * starts.
 */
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

import androidx.lifecycle.i0_2;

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
import java.util.Date;

public class SortbyMonth extends BaseActivity {

    // Đại diện cho một dãy ngày với nhãn chuỗi và các mốc thời gian tương ứng.
    public ArrayList<DailyRange> dateRanges;

    // Danh sách chứa thông tin bản ghi sử dụng dữ liệu (wifi và di động) cho từng tháng.
    public ArrayList<UsageRecord> usageRecords;

    // Thành phần hiển thị danh sách các tháng.
    public ListView listView;

    // Adapter cho SortbyMonth
    public SortByDateAdapter adapter;

    // Mảng chứa nhãn cho các tháng.
    public ArrayList<String> monthLabels;

    // Thành phần vẽ biểu đồ trong SortbyMonth
    public BarChart chart;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.init(this);
        setContentView(R.layout.activity_sortby_month);


        // Khởi tạo các danh sách và ListView
        this.dateRanges = new ArrayList<>();
        this.usageRecords = new ArrayList<>();
        this.listView = findViewById(R.id.listview);


        // Khởi tạo danh sách chuỗi ngày cho XAxis
        this.monthLabels = new ArrayList<>();

        // Khởi tạo Calendar và đặt ngày bắt đầu.
        Calendar calendar = Calendar.getInstance();
        // Stepping back seven months means the loop's first one-month step lands six months before
        // the current one, so the seventh pass ends on the current month.
        calendar.add(Calendar.MONTH, -7);

        // Định dạng ngày dưới dạng "tháng năm" để sử dụng trong chuỗi.
        DateFormat rowFormat = new SimpleDateFormat("MMMM yyyy");
        // Định dạng ngày dưới dạng "tháng/năm" để làm nhãn trục X.
        DateFormat axisFormat = new SimpleDateFormat("MM/yyyy");

        ArrayList<String> labels = new ArrayList<>();

        // Thêm các tháng vào danh sách khoảng thời gian và lấy chuỗi định dạng tương ứng.
        for (int i = 0; i < 7; i++) {
            // Each pass moves into the next month and pins day 1 as the start; adding a month and
            // stepping back one day then gives that month's last day. Example: from the 30th of
            // month M the calendar goes to the 30th of M+1, then the 1st of M+1 (start), then the
            // 1st of M+2, then the last day of M+1 (end), and the next pass starts from there.
            calendar.add(Calendar.MONTH, 1);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            Date start = calendar.getTime();
            calendar.add(Calendar.MONTH, 1);
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            Date end = calendar.getTime();
            DailyRange range = new DailyRange();
            range.label = rowFormat.format(start);
            range.startTime = NetworkUsageUtils.startOfDay(start);
            range.endTime = NetworkUsageUtils.endOfDay(end);
            dateRanges.add(range);

            // The calendar now sits on the month's last day, still inside the same month, so this
            // label names the range just added.
            labels.add(axisFormat.format(calendar.getTime()));
        }

        // Đảo ngược thứ tự chuỗi ngày và thêm vào danh sách monthLabels.
        for (int index = labels.size() - 1; index >= 0; index--) {
            monthLabels.add(labels.get(index));
        }
        // The task must start only after dateRanges and monthLabels are complete, because
        // doInBackground reads the first and removes entries from the second.
        new MonthLoadTask().execute();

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


        // Ads are set up only when "Premium" is 0 and "isRemoveAd" is false; missing keys read as
        // 0 and false, so when neither key is stored the ads load.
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
    public final class MonthLoadTask extends AsyncTask<Void, Void, Void> {
        public final SortbyMonth outer = SortbyMonth.this;
        public AlertDialog progressDialog = null;
        @Override
        public final void onPreExecute() {
            progressDialog = NetworkUsageUtils.showLoadingDialog(SortbyMonth.this);
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void... params) {
            for (int index = dateRanges.size() - 1; index >= 0; index--) {
                // Months with no WiFi received and no mobile received are skipped, and so is their
                // label (both lists run newest first), so bars and labels stay in step. Each
                // buildUsageRecord call here queries the statistics again.
                if (!(buildUsageRecord(dateRanges.get(index)).wifiRxBytes == 0 && buildUsageRecord(dateRanges.get(index)).mobileRxBytes == 0)) {
                    usageRecords.add(buildUsageRecord(dateRanges.get(index)));
                } else {
                    // usageRecords.size() counts the months kept so far, which is the index of
                    // this month's label in the newest-first list after earlier removals. Example:
                    // the newest month is kept (size 1) and the second is empty, so index 1, the
                    // second month's label, is removed and the third month's label moves up to
                    // index 1.
                    monthLabels.remove(usageRecords.size());
                }
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            adapter = new SortByDateAdapter(SortbyMonth.this, usageRecords);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            listView.setOnItemClickListener(new MonthItemClickListener(this));

            chart = findViewById(R.id.chart1);
            chart.getDescription().mEnabled = false;
            chart.setPinchZoom(false);
            chart.setDrawBarShadow(false);
            chart.setDrawGridBackground(false);
            chart.setTouchEnabled(false);
            chart.setDragEnabled(true);
            chart.setScaleEnabled(false);

            ValueMarkerView markerView = new ValueMarkerView(SortbyMonth.this);
            markerView.setChartView(chart);

            chart.setMarker(markerView);
            Legend legend = chart.getLegend();
            legend.mVerticalAlignment = 3;
            legend.mHorizontalAlignment = 1;
            legend.mOrientation = 1;
            legend.mDrawInside = false;
            XAxis xAxis = chart.getXAxis();
            xAxis.mGranularity = 1f;
            xAxis.mGranularityEnabled = true;
            xAxis.mCenterAxisLabels = true;
            xAxis.mPosition = 2;
            // IndexAxisValueFormatter shows monthLabels[i] under x value i, so the filtered label
            // list needs exactly one entry per record.
            xAxis.mAxisValueFormatter = new IndexAxisValueFormatter(monthLabels);
            AxisBase leftAxis = chart.getAxisLeft();
            leftAxis.mAxisValueFormatter = new LargeValueFormatter();
            leftAxis.mDrawGridLines = false;
            leftAxis.setAxisMinimum(0f);
            // This replaces the LargeValueFormatter set two lines above, so the left axis labels
            // come from i0_2.
            leftAxis.mAxisValueFormatter = new i0_2();
            AxisBase rightAxis = chart.getAxisRight();
            rightAxis.mEnabled = false;

            // Bar x positions are the record indexes, with the newest month at 0, and each bar's
            // value is that month's received plus sent bytes passed through toMegabytes.
            int count = usageRecords.size();
            ArrayList<BarEntry> wifiValues = new ArrayList<BarEntry>();
            ArrayList<BarEntry> cellValues = new ArrayList<BarEntry>();
            for (int i = 0; i < count; i++) {
                UsageRecord record = usageRecords.get(i);
                float iVal = (float) i;
                // Total WiFi bytes: wifiRxBytes and wifiTxBytes hold WiFi received and sent.
                long wifiData = record.wifiRxBytes + record.wifiTxBytes;
                // Total mobile bytes: mobileRxBytes and mobileTxBytes hold mobile received and sent.
                long cellData = record.mobileRxBytes + record.mobileTxBytes;
                wifiValues.add(new BarEntry(iVal, NetworkUsageUtils.toMegabytes(wifiData).floatValue()));
                cellValues.add(new BarEntry(iVal, NetworkUsageUtils.toMegabytes(cellData).floatValue()));
            }
            BarDataSet wifiSet, cellSet;
            // The first branch runs only when the chart already holds data and reuses its two sets
            // by index; a fresh chart takes the else branch, which puts WiFi at index 0 and mobile
            // at index 1, so that order must be kept.
            if (chart.getData() != null &&
                    chart.getData().getDataSetCount() > 0) {
                wifiSet = (BarDataSet) chart.getData().getDataSetByIndex(0);
                cellSet = (BarDataSet) chart.getData().getDataSetByIndex(1);
                wifiSet.setEntries(wifiValues);
                cellSet.setEntries(cellValues);
                chart.getData().calcMinMax();
                chart.notifyDataSetChanged();
            } else {
                wifiSet = new BarDataSet(getResources().getString(R.string.wifi_data), wifiValues);
                wifiSet.setColor(Color.parseColor("#009688"));
                cellSet = new BarDataSet(getResources().getString(R.string.cell_data), cellValues);
                cellSet.setColor(Color.parseColor("#673AB7"));

                BarData data =
                        new BarData(wifiSet, cellSet);
                data.setValueFormatter(new LargeValueFormatter());

                chart.setData(data);
            }

            chart.getBarData().mBarWidth = 0.4f;

            chart.getXAxis().setAxisMinimum(0);
            // The x axis spans count group widths from 0, matching groupBars starting at 0, so
            // every month's pair of bars fits.
            chart.getXAxis().setAxisMaximum(0 + chart.getBarData().getGroupWidth() * count);

            chart.groupBars(0);
            chart.invalidate();
            // The dialog is dismissed last, so it stays up until both the list and the chart are
            // filled.
            progressDialog.dismiss();
            super.onPostExecute(result);
        }
    }
    /**
     * Queries the WiFi and mobile totals between the range's start and end times and copies
     * received and sent bytes into a new record labelled with the month name; the two times are
     * stored as decimal strings.
     */
    public UsageRecord buildUsageRecord(DailyRange range) {
        TrafficTotals totalWifi = NetworkUsageUtils.getWifiSummary(this, range.startTime, range.endTime);
        TrafficTotals totalMobile = NetworkUsageUtils.getMobileSummary(this, range.startTime, range.endTime);

        UsageRecord record = new UsageRecord();
        record.appLabel = range.label;
        record.wifiRxBytes = totalWifi.rxBytes;
        record.wifiTxBytes = totalWifi.txBytes;
        record.mobileRxBytes = totalMobile.rxBytes;
        record.mobileTxBytes = totalMobile.txBytes;
        record.startTime = "" + range.startTime;
        record.endTime = "" + range.endTime;
        return record;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the Main_DataUsage intent is handed to AdHelper to
        // start.
        AdHelper.showInterstitialThenStart(SortbyMonth.this, new Intent(getApplicationContext(), Main_DataUsage.class));
    }
}
