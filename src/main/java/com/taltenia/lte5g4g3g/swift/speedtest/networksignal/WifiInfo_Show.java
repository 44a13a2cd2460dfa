/*
 * Shows details of the current Wi‑Fi connection as label and value rows, and loads a native ad.
 * When AdsInitializer.isOnline returns true, onCreate reads WifiInfo and DHCP data from
 * WifiManager, builds eleven InfoItem rows and shows them through WifiInfoAdapter. Ad loading runs
 * afterwards whether or not the device is online, with NativeAdListener receiving the loaded ad.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.s30;
import com.google.android.gms.internal.ads.tm;

import helpers.AdsInitializer;
import helpers.NativeAdListener;
import helpers.InfoItem;
import helpers.WifiInfoAdapter;

import java.util.ArrayList;
import androidx.appcompat.app.AppCompatActivity;

public class WifiInfo_Show extends AppCompatActivity  {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdsInitializer.init(this);
        setContentView(R.layout.activity_wifi_info__show);

        findViewById(R.id.imageView12).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Starts MainActivity without finish, so this screen stays on the back stack.
                WifiInfo_Show.this.startActivity(new Intent(WifiInfo_Show.this.getApplicationContext(), MainActivity.class));
            }
        });
        // When offline the list view is left without an adapter and stays empty.
        if (AdsInitializer.isOnline(getApplicationContext())) {

            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();

            String ssid = connectionInfo.getSSID();
            // Link speed is in Mbps and RSSI below is in dBm, both turned into text by string
            // concatenation.
            String linkSpeed = "" + connectionInfo.getLinkSpeed();
            String macAddress = connectionInfo.getMacAddress();
            String bssid = connectionInfo.getBSSID();
            Formatter.formatIpAddress(connectionInfo.getIpAddress());
            String rssi = "" + connectionInfo.getRssi();
            // DhcpInfo stores IPv4 addresses as ints; Formatter.formatIpAddress renders them in
            // dotted form. Each line fetches a fresh DhcpInfo.
            String serverAddress = Formatter.formatIpAddress(wifiManager.getDhcpInfo().serverAddress);
            String dns1 = Formatter.formatIpAddress(wifiManager.getDhcpInfo().dns1);
            String dns2 = Formatter.formatIpAddress(wifiManager.getDhcpInfo().dns2);
            String gateway = Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway);
            String ipAddress = Formatter.formatIpAddress(wifiManager.getDhcpInfo().ipAddress);
            // The lease duration is shown as a bare number.
            String leaseTime = String.valueOf(wifiManager.getDhcpInfo().leaseDuration);
            Formatter.formatIpAddress(wifiManager.getDhcpInfo().netmask);
            ArrayList<InfoItem> allItemsList = new ArrayList<>();
            if (allItemsList.size() > 0) allItemsList.clear();

            allItemsList.add(new InfoItem(getResources().getString(R.string.networkname), ssid));
            allItemsList.add(new InfoItem(getResources().getString(R.string.speed), linkSpeed));
            allItemsList.add(new InfoItem("MAC", macAddress));
            allItemsList.add(new InfoItem("BSSID", bssid));
            allItemsList.add(new InfoItem("Rssi", rssi));
            allItemsList.add(new InfoItem("Server IP", serverAddress));
            allItemsList.add(new InfoItem("IP", ipAddress));
            allItemsList.add(new InfoItem("DNS1", dns1));
            allItemsList.add(new InfoItem("DNS2", dns2));
            allItemsList.add(new InfoItem("Gateway", gateway));
            allItemsList.add(new InfoItem("Lease time", leaseTime));
            ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, android.R.layout.activity_list_item, allItemsList);
            ListView listView = findViewById(R.id.listview_info_wifi);
            listView.setAdapter(arrayAdapter);
            arrayAdapter.notifyDataSetChanged();

            // The list always holds eleven rows here, so WifiInfoAdapter always replaces the plain
            // ArrayAdapter set above.
            if (allItemsList.size() > 0) {
                listView.setAdapter(new WifiInfoAdapter(this, allItemsList));
            }
        }


        MobileAds.initialize(this);
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID");
        builder.forNativeAd(new NativeAdListener(this));
        try {
            // The native ad options go to the builder's delegate; a RemoteException is only passed
            // to s30.h with a message, and the ad still loads without those options.
            builder.delegate.l4(new tm(4, false, -1, false, 1, null, true, 0, 0, false));
        } catch (RemoteException e) {
            s30.h("Failed to specify native ad options", e);
        }
        com.google.android.gms.ads.AdLoader adLoader = builder.build();
        com.google.android.gms.ads.AdRequest.Builder requestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest(requestBuilder);
        adLoader.loadAd(adRequest);
    }


    @Override
    public final void onBackPressed() {
        // Back starts MainActivity without finish, leaving this screen on the back stack.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }
}
