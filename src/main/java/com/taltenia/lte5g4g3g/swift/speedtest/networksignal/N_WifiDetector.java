/*
 * Lists the hosts on the Wi-Fi network by walking every last-octet address under the gateway's
 * prefix. onCreate reads the gateway from DHCP, binds the list view to the shared devices list
 * through DeviceScanAdapter, and starts a HostScanTask. Each task handles one address on a
 * background thread and advances the shared hostIndex. Its onPostExecute adds any hit to devices,
 * refreshes the counter and starts the next task until scanning turns false. When the walk ends,
 * the spinner layout is hidden and the finish panel shows the device count.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.ads.nativetemplates.TemplateView;

import base.BaseActivity;
import util.DeviceEntry;
import app.util.DeviceScanAdapter;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.util.ArrayList;

public class N_WifiDetector extends BaseActivity {
    public RelativeLayout rotateLayout;
    public RelativeLayout finishLayout;
    public TextView countText;
    public String gatewayIp;
    /**
     * This list is shared between the adapter and the scan tasks. Only onPostExecute adds to it,
     * on the UI thread, and notifyDataSetChanged follows each add.
     */
    public ArrayList<DeviceEntry> devices;
    public DeviceScanAdapter adapter;
    /**
     * Only a task that finds hostIndex already at 255 sets this to false. onPostExecute then stops
     * scheduling new tasks.
     */
    public boolean scanning = true;
    /**
     * Holds the last octet handled most recently. Each task run raises it by one, from 1 for the
     * router up to 255.
     */
    public int hostIndex = 0;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nwifi_detector);
        this.rotateLayout = this.findViewById(R.id.re_rotate_1);
        this.finishLayout = this.findViewById(R.id.re_finish_scann);
        this.finishLayout.setVisibility(View.GONE);
        this.devices = new ArrayList();
        this.countText = this.findViewById(R.id.textView11);
        WifiManager wifi = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The gateway is also the base of the scanned prefix: HostScanTask keeps everything up to
        // and including its last dot.
        this.gatewayIp = Formatter.formatIpAddress(wifi.getDhcpInfo().gateway);
        ((TextView) this.findViewById(R.id.textView105)).setText(this.gatewayIp);
        ListView listview = this.findViewById(R.id.listview);
        listview.setAdapter(new ArrayAdapter(this, android.R.layout.activity_list_item, this.devices));
        this.adapter = new DeviceScanAdapter(this, this.devices);
        listview.setAdapter(adapter);
        this.adapter.notifyDataSetChanged();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Every row opens the gateway address in a browser, whichever device was tapped.
            public final void onItemClick(AdapterView parent, View view, int position, long id) {
                Uri uri = Uri.parse("http://" + N_WifiDetector.this.gatewayIp);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                N_WifiDetector.this.startActivity(intent);
            }
        });
        // Starts the chain of tasks. Each task schedules the next one from onPostExecute, so only
        // one probe runs at a time.
        new HostScanTask().execute();
        this.findViewById(R.id.imageView17).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AdHelper.showInterstitialThenStart(N_WifiDetector.this, new Intent(getApplicationContext(), MainActivity.class));
            }
        });

        SharedPreferences app_preferences = this.getSharedPreferences("Cellular signal strength meter", 0);
        SharedPreferences.Editor editor = app_preferences.edit();
        int Premium = app_preferences.getInt("Premium", 0);
        // The ad rule is the same as on the other screens: ads load only for Premium == 0 with
        // isRemoveAd false, and the template is hidden when isRemoveAd is true.
        if ((Premium == 0)) {
            boolean isRemoveAd = app_preferences.getBoolean("isRemoveAd", false);
            if ((!isRemoveAd)) {
                AdHelper.initAds(this);
                AdHelper.loadInterstitialAd(this);
                AdHelper.loadNativeAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                ((TemplateView) findViewById(R.id.my_template)).setVisibility(View.GONE);

            }
        }

        ImageView rotatingImage = this.findViewById(R.id.imageView58);
        Animation rotation = AnimationUtils.loadAnimation(this.getBaseContext(), R.anim.rotate1);
        rotatingImage.startAnimation(rotation);
        rotatingImage = this.findViewById(R.id.imageView59);
        rotation = AnimationUtils.loadAnimation(this.getBaseContext(), R.anim.rotate2);
        rotatingImage.startAnimation(rotation);
    }

    @Override
    public final void onBackPressed() {
        AdHelper.showInterstitialThenStart(this, new Intent(getApplicationContext(), MainActivity.class));
    }

    // probes one host per run and restarts itself until the whole subnet is done
    public final class HostScanTask extends AsyncTask<Void, Void, Void> {
        public String subnetPrefix = "";
        // The entry found by this run; it is added to the list on the UI thread, with the notify.
        public DeviceEntry found;

        public final void onPreExecute() {
            super.onPreExecute();
        }

        public final Void doInBackground(Void... params) {
            Reference weakActivity = new WeakReference(N_WifiDetector.this);
            try {
                Context activity = (Context) weakActivity.get();
                if (activity == null) {
                    return null;
                }
                this.subnetPrefix = N_WifiDetector.this.gatewayIp.substring(0, N_WifiDetector.this.gatewayIp.lastIndexOf(".") + 1);
                // Trace: the run that moves hostIndex from 0 to 1 adds the router, and the runs
                // that move it to 2 through 255 probe .2 to .255. The next run sees 255 and ends
                // the scan, so 256 tasks run in all.
                if (N_WifiDetector.this.hostIndex < 255) {
                    N_WifiDetector detector = N_WifiDetector.this;
                    int index = detector.hostIndex;
                    detector.hostIndex = index + 1;
                    // The router at .1 is added without a reachability probe, so it is always the
                    // first entry in the list.
                    if (detector.hostIndex == 1) {
                        this.found = new DeviceEntry("Router", String.valueOf(this.subnetPrefix + "1"));
                    } else {
                        StringBuilder curHost = new StringBuilder();
                        curHost.append(this.subnetPrefix);
                        curHost.append(String.valueOf(N_WifiDetector.this.hostIndex));
                        InetAddress address = InetAddress.getByName(curHost.toString());
                        // Waits up to 100 ms. An unreachable host leaves found null. Any
                        // exception, such as a failed lookup, ends the run with no entry, but
                        // scanning stays true and the scan goes on.
                        if (address.isReachable(100)) {
                            String hostName = address.getCanonicalHostName();
                            this.found = new DeviceEntry(String.valueOf(hostName), String.valueOf(curHost));
                        }
                    }
                } else {
                    N_WifiDetector.this.scanning = false;
                }
                return null;
            } catch (Exception e) {
                return null;
            }
        }

        public final void onPostExecute(Void result) {
            // found belongs to this task instance, so a run that found nothing adds nothing.
            if (this.found != null) N_WifiDetector.this.devices.add(this.found);
            N_WifiDetector.this.adapter.notifyDataSetChanged();
            N_WifiDetector.this.countText.setText(this.subnetPrefix + String.valueOf(N_WifiDetector.this.hostIndex));
            if (N_WifiDetector.this.scanning) {
                new N_WifiDetector.HostScanTask().execute();
            } else {
                N_WifiDetector.this.rotateLayout.setVisibility(View.GONE);
                Toast.makeText(N_WifiDetector.this, "Finish Scanning !", Toast.LENGTH_SHORT).show();
                N_WifiDetector.this.finishLayout.setVisibility(View.VISIBLE);
                TextView connectedText = N_WifiDetector.this.findViewById(R.id.textView106);
                // With only the router in the list, this gives "0 device connected".
                int deviceCount = N_WifiDetector.this.devices.size();
                // the router entry is not counted as a device
                connectedText.setText(deviceCount - 1 + " device connected");
            }
            super.onPostExecute(result);
        }
    }
}
