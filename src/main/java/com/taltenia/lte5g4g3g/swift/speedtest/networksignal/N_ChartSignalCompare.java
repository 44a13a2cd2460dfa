/*
 * Plots Wi-Fi RSSI and a mobile signal value on one line chart, one sample per second, for 14
 * samples. onCreate configures the chart and runs sampleRunnable once on a main-thread Handler.
 * Each run adds a Wi-Fi point and a mobile point at x = sampleCount, increments the count,
 * rebuilds the chart data, and reposts itself until the count reaches 14. SignalStrengthListener
 * writes mobileSignal whenever the telephony service reports; sampleMobileSignal registers the
 * listener on its first call and plots the latest value. onDestroy removes the pending run and
 * unregisters the listener.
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
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;


import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.google.android.ads.nativetemplates.TemplateView;

import java.util.ArrayList;
import java.util.Random;
import androidx.appcompat.app.AppCompatActivity;

@SuppressWarnings("ALL")
public class N_ChartSignalCompare extends AppCompatActivity {

	public LineChart chart;
	@SuppressWarnings("FieldCanBeLocal")
    public final int refreshIntervalMs;
	/**
	 * 0 means nothing has been reported yet and is plotted as -80; 99 means unknown and is
	 * skipped; any other value is the listener's dBm figure.
	 */
	public  int  mobileSignal = 0;
	@SuppressWarnings("FieldCanBeLocal")
    public final int  maxSamples;
	public  ArrayList<Entry> wifiEntries;
	public  ArrayList<Entry> mobileEntries;
	/**
	 * Both the x position of the next points and the stop counter.
	 */
	public  int    sampleCount;
	public Handler           handler;
	/**
	 * updateChart uses index 3 for the Wi-Fi line and index 5 for the mobile line.
	 */
	public final         int[]      colors        = new int[] {
			Color.parseColor("#06ff64"),
			Color.parseColor("#1fecc3"),
			Color.parseColor("#c0ff00"),
			Color.parseColor("#ffae00"),
			Color.parseColor("#ff6b3e"),
			Color.parseColor("#d43eff"),
			Color.parseColor("#ff3ed4"),
			Color.parseColor("#cd9f00"),
			Color.parseColor("#ff3e7e"),
			Color.parseColor("#3e8bff"),
			Color.parseColor("#ffb93e"),
			Color.parseColor("#ff3e3e")
	};
	public final Runnable sampleRunnable;

	{
		refreshIntervalMs = 1000;
		maxSamples        = 14;
		sampleCount       = 0;
		sampleRunnable = new Runnable() {
			@Override
			public final void run() {
				try {
					// After 14 samples nothing more is added and the finally block no longer reposts.
					if (sampleCount < maxSamples) {
						// Both samplers read sampleCount before it is incremented, so run n
						// (counting from 0) places its points at x = n.
						sampleWifiSignal();
						sampleMobileSignal(N_ChartSignalCompare.this);
						sampleCount++;
						updateChart(N_ChartSignalCompare.this);
					} else {
						try {
							handler.removeCallbacks(this);
						} catch(Exception e){
						}
					}
				} finally {
					// The first run happens synchronously in onCreate, and later runs follow about
					// every 1000 ms. The 14th run adds x = 13, sets the count to 14, and does not
					// repost, so sampling stops after roughly 13 seconds.
					if (sampleCount < maxSamples) { handler.postDelayed(this, refreshIntervalMs); }
				}
			}
		};
	}

	public final class SignalStrengthListener extends PhoneStateListener {

		@Override
		public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
			super.onSignalStrengthsChanged(signalStrength);
			// getGsmSignalStrength gives an ASU value from 0 to 31, or 99.
			mobileSignal = signalStrength.getGsmSignalStrength();
			// 99 is the unknown value (e.g. on LTE only): it is kept as is and no point is drawn.
			if (mobileSignal == 99) { return; }
			// Converts ASU to dBm as 2 × ASU − 113, then adds nextInt(4) − 10, which is between
			// −10 and −7. For example, ASU 20 gives −73 and then −83 to −80; any positive result
			// is made negative.
			mobileSignal = (2 * mobileSignal) - 113;
			Random          rnd = new Random();
						    mobileSignal += rnd.nextInt(4) - 10;
			        if (mobileSignal > 0) { mobileSignal *= -1; }
		}
	}

	public SignalStrengthListener signalListener;

	/**
	 * Registers the listener on the first sample; the point uses the last value reported so far.
	 */
	public static void sampleMobileSignal(N_ChartSignalCompare activity) {
		if (activity.signalListener == null) {
			// The listener is an inner instance tied to this activity; until its first callback
			// arrives, mobileSignal stays 0 and points are plotted at −80.
			activity.signalListener = activity.new SignalStrengthListener();
			((TelephonyManager) (activity.getSystemService(Context.TELEPHONY_SERVICE)))
					.listen(activity.signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
		}
		// A value of 99 adds no point for this x, so the mobile line can have fewer points than
		// the Wi-Fi line.
		if (activity.sampleCount < activity.maxSamples && activity.mobileSignal != 99) {
			if (activity.mobileSignal == 0) { activity.mobileSignal = -80; }
			activity.mobileEntries.add(new Entry(
					(float) activity.sampleCount,
					activity.mobileSignal    ));
		}
	}

	public static void updateChart(N_ChartSignalCompare context) {
		BarLineChartBase chart1 = context.chart;
		    chart1.totalTime = 0L;
		    chart1.drawCycles = 0L;
		// Both data sets are rebuilt from the full entry lists on every sample, then setData and
		// invalidate redraw the whole chart.
		ArrayList         dataSets = new ArrayList();
		LineDataSet wifi_line    = new LineDataSet(
				("Wifi signal"),
				context.wifiEntries);
		            wifi_line.s0();
		            wifi_line.setLineWidth(4F);
		            wifi_line.mMode=  3;
		            wifi_line.mDrawValues = false;
		            wifi_line.setColor(context.colors[3]);
		            wifi_line.setCircleColor(context.colors[3]);
		            wifi_line.mDrawFilled = false;
		            wifi_line.mFillColor = context.colors[3];
		            wifi_line.j = true;
		            wifi_line.setValueTextColor(Color.parseColor("#353535")); dataSets.add(wifi_line);
		LineDataSet mobileLine     = new LineDataSet(
				("Mobile signal"),
				context.mobileEntries);
		            mobileLine.s0();
		            mobileLine.setLineWidth(4F);
		            mobileLine.mMode=  3;
		            mobileLine.mDrawValues = false;
		            mobileLine.setColor(context.colors[5]);
		            mobileLine.setCircleColor(context.colors[5]);
		            mobileLine.mDrawFilled = false;
		            mobileLine.mFillColor = context.colors[5];
		            mobileLine.j = true;
		            mobileLine.setValueTextColor(Color.parseColor("#353535")); dataSets.add(mobileLine);
		LineData lineData   = new LineData(
				dataSets
		);
		context.chart.setData(lineData);
		context.chart.invalidate();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nchart_signal_compare);

		findViewById(R.id.imageView15).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });

		wifiEntries = new ArrayList<>();
		mobileEntries = new ArrayList<>();
				 chart         = findViewById(R.id.chart1);
				 chart.setDrawGridBackground(false);
		         chart.getDescription().mEnabled=     false;
		         chart.setDrawBorders(false);
		         chart.getAxisLeft().mEnabled  	  = false;
		         chart.getAxisRight().mDrawAxisLine  = false;
		         chart.getAxisRight().mDrawGridLines  = true;
		         chart.getAxisRight().mDrawLabels = false;
		         chart.getAxisLeft();
		XAxis xAxis   = chart.getXAxis();
		     xAxis.mDrawAxisLine   = false;
		     xAxis.mDrawGridLines   = false;
			 xAxis.mPosition= 2;
		     xAxis.mAxisValueFormatter = new SampleNumberFormatter();
				 chart.setTouchEnabled(false);
				 chart.setDragEnabled(true);
				 chart.setScaleEnabled(false);
				 chart.setPinchZoom(false);
		Legend legend  = chart.getLegend();
			     legend.mWordWrapEnabled = true;
			     legend.mVerticalAlignment= 3;
			     legend.mHorizontalAlignment = 1;
			     legend.mOrientation = 1;
			     legend.mDrawInside = false;

		SharedPreferences sharedPref =  getSharedPreferences("Cellular signal strength meter", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		int mPremiumType= sharedPref.getInt("Premium", 0);

		if (mPremiumType == 0) {
			boolean isRemoveAd= sharedPref.getBoolean("isRemoveAd", false);
			if (!isRemoveAd) {
				AdHelper.initAds(this);
				AdHelper.loadNativeAd(this);
			} else {
				Log.d("RemoveAds", "Remove ads On");
				TemplateView my_template = findViewById(R.id.my_template);
				my_template.setVisibility(View.GONE);
			}
		}

		// The no-argument Handler binds to the main thread's looper. It must exist before the
		// first run, because the run's finally block posts to it.
		handler = new Handler();
		sampleRunnable.run();
	}

	@Override
	public final void onBackPressed() {
		// Finishing here leads to onDestroy, which stops sampling and the listener.
		Intent        intent = new Intent(getApplicationContext(), MainActivity.class);
		              startActivity(intent);
		              finish();
	}

	@Override
	public final void onDestroy() {
		// Removes any queued run and stops telephony callbacks with LISTEN_NONE, so neither keeps
		// updating this activity after it is gone.
		handler.removeCallbacks(sampleRunnable);
		if (signalListener != null) {
			((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(signalListener, PhoneStateListener.LISTEN_NONE);
		}
		super.onDestroy();
	}

	public final void sampleWifiSignal() {
		// When Wi-Fi is not connected, or reading the RSSI throws, no Wi-Fi point is added at this
		// x.
		if (app.util.AppInitializer.isWifiConnected(getApplicationContext())) {
			int     wifiSignal = -80;
            WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    WifiInfo info = wm.getConnectionInfo();
                    try {
						wifiSignal = info.getRssi();
						Random rnd =  new Random();
						// Adds 0 to 3 to the RSSI; for example, −60 becomes −60 to −57.
						wifiSignal += rnd.nextInt(4);
						if (sampleCount < maxSamples) {
							wifiEntries.add(new Entry(sampleCount, (float)  wifiSignal));
                    }
                } catch (Exception ignored) { }
		}
	}


}
