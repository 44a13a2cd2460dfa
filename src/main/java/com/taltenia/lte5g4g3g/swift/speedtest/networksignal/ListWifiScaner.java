/*
 * Lists nearby Wi-Fi networks and connects to the one tapped. checkLocationAndRefresh requires
 * both GPS and network location, records the SSID of any current Wi-Fi connection, then calls
 * refreshWifiList. That method takes networks from scanWifiList, finds the connected row and sets
 * a tap handler. A tap on another row either connects at once with the newest saved password from
 * ConnectionDatabaseHelper, or opens a password dialog. WifiConnectTask shows a wait dialog, adds
 * and enables a WifiConfiguration built from the network's capability string, and polls for up to
 * about 30 seconds. It then rescans through checkLocationAndRefresh. Ads are gated by premium
 * flags, and back goes through AdHelper.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

import app.util.AppInitializer;
import app.util.ConnectionDatabaseHelper;
import app.util.DialogDismissListener;
import app.util.LocationSettingsListener;
import app.util.PasswordVisibilityToggle;
import app.util.WifiListAdapter;
import app.util.WifiNetwork;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * wifiList and connectedSsid are shared between the refresh code and the row tap handler, which
 * reads both when a tap happens.
 */
public class ListWifiScaner extends BaseActivity {

    /**
     * Each refresh replaces this with a new list from scanWifiList. Tap positions index into
     * whichever list is current.
     */
    public ArrayList<WifiNetwork> wifiList=new ArrayList<WifiNetwork>();
    /**
     * Rebuilt on each tap of a row other than the connected one.
     */
    public ConnectionDatabaseHelper savedWifiStore;
    /**
     * Empty whenever the active network is not a connected Wi-Fi network.
     */
    public String connectedSsid="";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.init(ListWifiScaner.this);
        setContentView(R.layout.activity_list_wifi_scaner);



        final WifiNetwork clickedNetwork=new WifiNetwork();



        findViewById(R.id.imageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The first scan runs on open; imageView7 repeats the same check and scan.
        checkLocationAndRefresh();

        findViewById(R.id.imageView7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               checkLocationAndRefresh();
            }
        });

        // check mua premium hay chua
        SharedPreferences mypress = getSharedPreferences("Cellular signal strength meter", 0);
        SharedPreferences.Editor editor = mypress.edit();
        // Same premium gating as the hotspot screen, except that this screen also loads an
        // interstitial.
        if(mypress.getInt("Premium", 0) == 0){
            if(!mypress.getBoolean("isRemoveAd",false)) {

                AdHelper.initAds(ListWifiScaner.this);

                AdHelper.loadInterstitialAd(ListWifiScaner.this);

                AdHelper.loadNativeAd(ListWifiScaner.this);
            } else{
                Log.d("RemoveAds","Remove ads On");
                TemplateView Tem =(TemplateView)findViewById(R.id.my_template);
                Tem.setVisibility(View.GONE);
            }
        }

    }

    /**
     * A provider check that throws counts as off. For example, GPS on with network location off
     * shows the "Location off" dialog and does no scan.
     */
    public void checkLocationAndRefresh() {
        LocationManager lm = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch(Exception ex) {}

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch(Exception ex) {}

        boolean locationEnabled=gps_enabled && network_enabled;
        if(locationEnabled){
            ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWifi = connManager.getActiveNetworkInfo();
            // Reset before detection, so a non-Wi-Fi or failed lookup leaves no stale name from an
            // earlier refresh.
            connectedSsid="";

            if (mWifi != null) {
                try{
                    if(mWifi.getType()==ConnectivityManager.TYPE_WIFI && mWifi.isConnected()){
                        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                        String ssid = wifiInfo.getSSID();
                        String bssid = wifiInfo.getBSSID();
                        // getSSID returns the name wrapped in quotes, so the first and last
                        // characters are cut: "\"Home\"" becomes Home. Any exception here leaves
                        // connectedSsid empty.
                        connectedSsid=ssid.substring(1,ssid.length()-1);
                    }
                }catch(Exception ec){}
            }

            // Runs even when SSID detection failed, in which case no row is marked as connected.
            refreshWifiList();
        }
        else{
            AlertDialog.Builder dialog = new AlertDialog.Builder(ListWifiScaner.this);
            dialog.setTitle("Location off");
            dialog.setMessage("Please turn on your location");
            // The OK button gets LocationSettingsListener with this activity. Nothing on this path
            // rescans.
            dialog.setPositiveButton("OK", new LocationSettingsListener(ListWifiScaner.this));
            dialog.show();
        }
    }

    /**
     * Rebuilds the list view from scanWifiList and installs the tap handler. Any exception ends
     * the refresh silently, so the list keeps whatever adapter was set last.
     */
    public void refreshWifiList() {
        try{
            ListView listView=findViewById(R.id.listview);
            if(wifiList.size()>0){
                // Empties the old list object that the previous adapter still holds before the
                // field is pointed at the new list.
                wifiList.clear();
            }
            wifiList=scanWifiList(getApplicationContext());

            // The plain ArrayAdapter stays only when the scan is empty; otherwise WifiListAdapter
            // replaces it a few lines down.
            ArrayAdapter<WifiNetwork> adapter =new ArrayAdapter<>(ListWifiScaner.this, android.R.layout.activity_list_item,wifiList);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged(); //refresh listView
            if(wifiList.size()>0){
                // Keeps the last matching index, or -1 if no row matches. For example, SSIDs [A,
                // B, A] with connectedSsid A give 2. When not connected, connectedSsid is empty,
                // so a row whose ssid is empty would match.
                int changeToIndex=-1;
                for(int i=0;i<wifiList.size();i++){
                    if(wifiList.get(i).ssid.equals(connectedSsid)){
                        changeToIndex=i;
                    }
                }
                WifiListAdapter wifiListAdapter= new WifiListAdapter(ListWifiScaner.this,wifiList,changeToIndex);
                listView.setAdapter(wifiListAdapter);

                // Final copy so the anonymous listener can read the index.
                final int selectedPos=changeToIndex;
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                        // Taps on the connected row do nothing. With -1, every row responds.
                        if(pos!=selectedPos){
                                savedWifiStore=new ConnectionDatabaseHelper(getApplicationContext());
                            // The saved-password lookup is keyed by the network's ssid, and the
                            // newest matching entry supplies the password.
                            if(savedWifiStore.hasSavedSsid(wifiList.get(pos).ssid)){
                                String selectedWifiPass=savedWifiStore.findLatestBySsid(wifiList.get(pos).ssid).password;
                                // Arguments go in as network first, then password; doInBackground
                                // casts them in that order.
                                new WifiConnectTask().execute(wifiList.get(pos), selectedWifiPass);
                            }
                            else {
                                WifiNetwork wifiNetwork=wifiList.get(pos);
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ListWifiScaner.this);
                                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View updateDialog = inflater.inflate(R.layout.popup_input_password, null);
                                alertDialogBuilder.setView(updateDialog);
                                alertDialogBuilder.create();
                                AlertDialog alertDialog = alertDialogBuilder.show();
                                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                // Back presses and outside taps do not close this dialog.
                                // textView17 gets DialogDismissListener for it, and textView16
                                // gets ConnectDialogListener with the dialog, the password field
                                // and the network.
                                alertDialog.setCancelable(false);

                                TextView ssidText= updateDialog.findViewById(R.id.textView14);
                                ssidText.setText(wifiNetwork.ssid + "");
                                EditText editText=updateDialog.findViewById(R.id.editText);
                                CheckBox checkBox = updateDialog.findViewById(R.id.checkBox);
                                checkBox.setOnCheckedChangeListener(new PasswordVisibilityToggle(editText));
                                updateDialog.findViewById(R.id.textView16).setOnClickListener(new ConnectDialogListener(ListWifiScaner.this, alertDialog, editText, wifiNetwork));





                                updateDialog.findViewById(R.id.textView17).setOnClickListener(new DialogDismissListener(alertDialog));



                            }



                        }
                    }
                });
            }



        }catch(Exception e){}
    }
    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread,
     * so only connect and its polling happen off the main thread.
     */
    public class WifiConnectTask extends AsyncTask {
        /**
         * Set in onPreExecute, which runs before onPostExecute, so the dismiss there has a dialog
         * to act on.
         */
        public AlertDialog progressDialog=null;
        @Override
        public void onPostExecute(Object objectExe) {
            super.onPostExecute(objectExe);

            // Rescans before dismissing, so the list already marks the new connection when the
            // wait dialog goes away.
            checkLocationAndRefresh();
            progressDialog.dismiss();
        }

        @Override
        public void onPreExecute() {
            Context context = ListWifiScaner.this;
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View updateDialog = inflater.inflate(R.layout.popup_wait_connect, null);

            alertDialogBuilder.setView(updateDialog);

            alertDialogBuilder.create();

            final AlertDialog alertDialog = alertDialogBuilder.show();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.getWindow().setGravity(Gravity.BOTTOM);
            alertDialog.setCancelable(false);
            ImageView ivLoading1 = updateDialog.findViewById(R.id.imageView9);
            // Rotating from 360 to 0 degrees about the image centre, with a linear interpolator,
            // 1000 ms per turn and infinite repeats, gives a steady counter-clockwise spinner.
            Animation mRotateAnim1 = new RotateAnimation(360.0f, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            mRotateAnim1.setInterpolator(new LinearInterpolator());
            mRotateAnim1.setRepeatCount(ValueAnimator.INFINITE);
            mRotateAnim1.setDuration(1000);
            ivLoading1.setAnimation(mRotateAnim1);
            ivLoading1.startAnimation(mRotateAnim1);
            progressDialog=alertDialog;
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Object[] objectsToConnectTo) {
            WifiNetwork selectedNetwork=(WifiNetwork)objectsToConnectTo[0];
            String inputPassword=(String)objectsToConnectTo[1];
            connect(selectedNetwork,inputPassword);
            return null;
        }

        /**
         * Builds and enables a configuration for the selected network, then waits for Wi-Fi to
         * come up. Any exception while building or adding returns at once, so the wait dialog
         * closes almost immediately.
         */
        private void connect(WifiNetwork selectedNetwork,String connectingWifiPass) {
            Context context= ListWifiScaner.this;
            try {
                String networkSSID = selectedNetwork.ssid;
                String networkPass = connectingWifiPass;
                String networkType = selectedNetwork.capabilities;


                WifiConfiguration conf = new WifiConfiguration();
                // WifiConfiguration expects the SSID wrapped in double quotes.
                conf.SSID = "\"" + networkSSID + "\"";


                conf.status = WifiConfiguration.Status.ENABLED;
                conf.priority = 40;

                // Capabilities are uppercased, then checked for WEP first, then WPA; anything else
                // is treated as open. For example, "[WPA2-PSK-CCMP][ESS]" takes the WPA branch,
                // and a string containing both WEP and WPA takes the WEP branch.
                if (networkType.toUpperCase().contains("WEP")) {
                    Log.v("rht", "Configuring WEP");
                    conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                    conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                    conf.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                    conf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                    conf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                    conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                    conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                    conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                    conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
                    conf.wepTxKeyIndex = 0;

                    // An all-hex password of a WEP key length (10, 26 or 58) is passed as a raw hex
                    // key. Anything else is quoted as an ASCII key: 1A2B3C4D5E stays raw, abc12
                    // becomes "\"abc12\"".
                    if (networkPass.matches("^([0-9a-fA-F]{10}|[0-9a-fA-F]{26}|[0-9a-fA-F]{58})$")) {
                        conf.wepKeys[0] = networkPass;
                    } else {
                        conf.wepKeys[0] = "\"".concat(networkPass).concat("\"");
                    }
                } else if (networkType.toUpperCase().contains("WPA")) {
                    conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                    conf.allowedProtocols.set(WifiConfiguration.Protocol.WPA);

                    conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);

                    conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                    conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);

                    conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                    conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
                    conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                    conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                    // The passphrase is quoted as ASCII, so secret becomes "\"secret\"".
                    conf.preSharedKey = "\"" + networkPass + "\"";
                } else {
                    // Open network: no key is set and the password argument is not used.
                    conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                    conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                    conf.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                    conf.allowedAuthAlgorithms.clear();
                    conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                    conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                    conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                    conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
                    conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                    conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                }

                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(WIFI_SERVICE);
                // The current network's id is disabled before the new one is enabled. Passing true
                // to enableNetwork asks the system to connect to it and disable other networks.
                int networkId = wifiManager.addNetwork(conf);
                wifiManager.disableNetwork(wifiManager.getConnectionInfo().getNetworkId());
                wifiManager.enableNetwork(networkId, true);

            } catch (Exception ignored) {
                ignored.printStackTrace();
                return;
            }
            // wait up to 30 seconds for the wifi connection to come up
            int count=0;
            // Each pass sleeps one second, then ends the wait if the active network is a connected
            // Wi-Fi network. An exception in a pass is ignored and the count still advances, so
            // the wait lasts at most about 30 passes.
            while(count<30){
                try{
                    java.lang.Thread.sleep(1000);
                    ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo mWifi = connManager.getActiveNetworkInfo();

                    if (mWifi != null) {
                        if (mWifi.getType() == ConnectivityManager.TYPE_WIFI && mWifi.isConnected()) {
                            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(WIFI_SERVICE);
                            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                            String ssid = wifiInfo.getSSID();
                            break;
                        }
                    }
                    if(count==29){
                        break;
                    }
                }catch(Exception ec){}
                count++;
            }


        }
    }

    @SuppressLint("MissingPermission")
    public static ArrayList scanWifiList(Context context) {

        WifiManager mainWifi;
        ArrayList<WifiNetwork> wifiNetworks =new ArrayList<WifiNetwork>();
        if(wifiNetworks.size()>0){
            wifiNetworks.clear();
        }

        // Initiate wifi service manager
        mainWifi = (WifiManager) context.getApplicationContext()
                .getSystemService(WIFI_SERVICE);

        List<ScanResult> scanResults = mainWifi.getScanResults();
        // The size is taken before startScan, so the loop bound covers only this snapshot of
        // results.
        int resultSize = scanResults.size();
        wifiNetworks.clear();
        // now start scan
        mainWifi.startScan();

            // getting scan result list
                for (int i = 0; i < resultSize; i++) {

                    try{
                        String ssid = scanResults.get(i).SSID;
                        String bssid = scanResults.get(i).BSSID;
                        String capabilities = scanResults.get(i).capabilities;
                        // level is the signal strength in dBm, stored as text; for example, -67
                        // becomes "-67".
                        String signalLevel = scanResults.get(i).level + "";
                        wifiNetworks.add(new WifiNetwork(bssid,capabilities,ssid,signalLevel));

                    }catch(Exception ec){break;}

                }
        return wifiNetworks;
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // Back goes to MainActivity through AdHelper.showInterstitialThenStart rather than the
        // default back handling.
        AdHelper.showInterstitialThenStart(ListWifiScaner.this,intent);

    }

}
