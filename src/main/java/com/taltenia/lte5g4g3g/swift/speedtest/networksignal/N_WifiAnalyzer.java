/*
 * Shows details of the current Wi-Fi connection. A background task reads the IP address, gateway,
 * SSID, link speed, DNS servers, DHCP lease, RSSI and frequency from WifiManager. It then fills
 * the labels bound in onCreate and picks a signal icon from the RSSI. The labels must be bound
 * before the task starts, because onPostExecute writes to them directly. A progress dialog is
 * shown in onPreExecute and dismissed on both exit paths of onPostExecute. Ads are loaded only
 * when the stored Premium value is 0 and isRemoveAd is false.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

import base.BaseActivity;
import text.StringConcat;
import app.util.AppInitializer;

public class N_WifiAnalyzer extends BaseActivity {
    /**
     * These are bound in onCreate before the task starts. onPostExecute sets their text, and
     * emptyLabel is set to an empty string.
     */
    public TextView ipLabel,  gatewayLabel,  ssidLabel,  linkSpeedLabel,
            dnsLabel,  leaseLabel,  rssiLabel,  frequencyLabel,  emptyLabel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nwifi_analyzer);
        findViewById(R.id.imageView21).setOnClickListener(view -> N_WifiAnalyzer.this.onBackPressed());
        this.ipLabel = findViewById(R.id.textView18);
        this.gatewayLabel = findViewById(R.id.textView17);
        this.ssidLabel = findViewById(R.id.textView15);
        this.linkSpeedLabel = findViewById(R.id.textView20);
        this.dnsLabel = findViewById(R.id.textView22);
        this.leaseLabel = findViewById(R.id.textView25);
        this.rssiLabel = findViewById(R.id.textView26);
        this.frequencyLabel = findViewById(R.id.textView28);
        this.emptyLabel = findViewById(R.id.textView30);

        // The task is started only after every label is bound, since onPostExecute dereferences
        // each of them.
        new WifiInfoTask().execute();

        SharedPreferences app_preferences = this.getSharedPreferences("Cellular signal strength meter", 0);
        SharedPreferences.Editor editor = app_preferences.edit();
        int Premium = app_preferences.getInt("Premium", 0);
        // Ads are handled only when Premium == 0. Any other stored value skips both loading the
        // ads and hiding the ad template, leaving the layout as it is.
        if ((Premium == 0)) {
            boolean isRemoveAd = app_preferences.getBoolean("isRemoveAd", false);
            if ((!isRemoveAd)) {
                AdHelper.initAds(this);
                AdHelper.loadNativeAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                ((TemplateView) findViewById(R.id.my_template)).setVisibility(View.GONE);

            }
        }

    }


    // go back to the main screen
    @Override
    public final void onBackPressed() {
        // MainActivity is started before the default back handling finishes this screen, so back
        // lands on the main screen.
        this.startActivity(new Intent(getApplicationContext(), MainActivity.class));
        super.onBackPressed();
    }

    // background thread to gather info
    public final class WifiInfoTask extends AsyncTask<Void, Void, Void> {
        public final N_WifiAnalyzer outer = N_WifiAnalyzer.this;
        public String gateway;
        /**
         * -120 is the fallback reading kept when getRssi throws. onPostExecute maps it to
         * i_rssi_car2, since -120 is below -100.
         */
        public int rssi = -120;
        public String ipAddress;
        public String ssid;
        public String linkSpeed;
        public String dns;
        public String rssiText;
        public String leaseDuration;
        public String frequency;
        public AlertDialog progressDialog;

        public final void onPreExecute() {
            // The dialog is shown before the background work starts. onPostExecute dismisses it
            // whether or not an icon is set.
            this.progressDialog = AppInitializer.showProgressDialog(N_WifiAnalyzer.this);
            super.onPreExecute();
        }


        public final Void doInBackground(Void... params) {
            WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            // DhcpInfo holds addresses as ints, and Formatter.formatIpAddress turns each one into
            // dotted-quad text.
            this.gateway = Formatter.formatIpAddress(wifi.getDhcpInfo().gateway);
            WifiInfo wifiInfo = wifi.getConnectionInfo();
            this.ipAddress = Formatter.formatIpAddress(wifiInfo.getIpAddress());
            this.ssid = wifiInfo.getSSID();
            this.linkSpeed = wifiInfo.getLinkSpeed() + " mbps";
            // The primary and secondary DNS servers go on separate lines of the same label.
            this.dns = Formatter.formatIpAddress(wifi.getDhcpInfo().dns1) + "\n" + Formatter.formatIpAddress(wifi.getDhcpInfo().dns2);
            this.rssi = -120;

            try {
                this.rssi = wifiInfo.getRssi();
            } catch (Exception e) {
                ;
            }

            // Each numeric reading is turned into a string here, so onPostExecute only assigns
            // text.
            this.rssiText = StringConcat.concat(new StringBuilder(), this.rssi, "");
            this.leaseDuration = StringConcat.concat(new StringBuilder(), wifi.getDhcpInfo().leaseDuration, "");
            this.frequency = "" + wifiInfo.getFrequency();
            return null;
        }

        public final void onPostExecute(Void result) {
            N_WifiAnalyzer.this.ipLabel.setText(this.ipAddress);
            N_WifiAnalyzer.this.gatewayLabel.setText(this.gateway);
            N_WifiAnalyzer.this.ssidLabel.setText(this.ssid);
            N_WifiAnalyzer.this.linkSpeedLabel.setText(this.linkSpeed);
            N_WifiAnalyzer.this.dnsLabel.setText(this.dns);
            N_WifiAnalyzer.this.leaseLabel.setText(this.leaseDuration);
            N_WifiAnalyzer.this.rssiLabel.setText(this.rssiText);
            N_WifiAnalyzer.this.frequencyLabel.setText(this.frequency);
            N_WifiAnalyzer.this.emptyLabel.setText("");
            // The click listener is attached only after the data has loaded, and it is given this
            // task.
            N_WifiAnalyzer.this.findViewById(R.id.textView38).setOnClickListener(new OpenUrlListener(this));
            ImageView signalIcon = N_WifiAnalyzer.this.findViewById(R.id.imageView53);
            int rssiValue = this.rssi;
            int status = AppInitializer.initState;

            // pick the signal icon for the RSSI range
            if (rssiValue >= -120 && rssiValue <= 0) {
                if (rssiValue < -100) {
                    signalIcon.setImageDrawable(N_WifiAnalyzer.this.getResources().getDrawable(R.drawable.i_rssi_car2));
                } else if (rssiValue < -90) {
                    signalIcon.setImageDrawable(N_WifiAnalyzer.this.getResources().getDrawable(R.drawable.i_rssi_car3));
                } else if (rssiValue < -70) {
                    signalIcon.setImageDrawable(N_WifiAnalyzer.this.getResources().getDrawable(R.drawable.i_rssi_car4));
                } else if (rssiValue < -50) {
                    signalIcon.setImageDrawable(N_WifiAnalyzer.this.getResources().getDrawable(R.drawable.i_rssi_car5));
                } else if (rssiValue < -30) {
                    signalIcon.setImageDrawable(N_WifiAnalyzer.this.getResources().getDrawable(R.drawable.i_rssi_car6));
                } else {
                    // Inside the outer range check, only exactly 0 reaches this branch. The icon
                    // is left as it was, but the dialog is still dismissed before returning.
                    if (rssiValue >= 0) {
                        this.progressDialog.dismiss();
                        super.onPostExecute(result);
                        return;
                    }

                    signalIcon.setImageDrawable(N_WifiAnalyzer.this.getResources().getDrawable(R.drawable.i_rssi_car7));
                }
            } else {
                signalIcon.setImageDrawable(N_WifiAnalyzer.this.getResources().getDrawable(R.drawable.i_rssi_car1));
            }

            this.progressDialog.dismiss();
            super.onPostExecute(result);
        }
    }
}
