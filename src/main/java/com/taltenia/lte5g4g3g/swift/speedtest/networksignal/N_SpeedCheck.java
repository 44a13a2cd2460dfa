/*
 * Shows the current connection's link speed, network name and a generation icon, plus download and
 * upload figures, then lists details about the device's public IP address. onCreate picks a Wi-Fi
 * or mobile branch from AppInitializer's connection type. Wi-Fi reads the link rate and SSID.
 * Mobile maps the active subtype to a generation icon and to an estimated speed string, which is
 * split into a number and a unit. IpLookupTask always runs: it fills the shared ipInfoList from a
 * JSON web service in the background and binds it to the list view afterwards. Ads load only when
 * Premium is 0 and the remove-ads flag is unset.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.util.AppInitializer;
import app.util.IpInfoItem;
import app.util.WifiAnalysisAdapter;

import com.google.android.ads.nativetemplates.TemplateView;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

import base.BaseActivity;

import org.apache.http.HttpResponse;

import org.apache.http.client.methods.HttpGet;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONObject;

public class N_SpeedCheck extends BaseActivity {
    /**
     * Written by IpLookupTask off the UI thread and read by its onPostExecute; each lookup clears
     * it first, so repeated runs do not append duplicate rows.
     */
    public ArrayList<IpInfoItem> ipInfoList;
    public ImageView signalIcon;
    public TextView speedText,networkNameText,unitText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.prepareActivity(this);
        setContentView(R.layout.activity_n__speed_check);
        ipInfoList = new ArrayList<IpInfoItem>();
        signalIcon=findViewById(R.id.imageView25);
        speedText=findViewById(R.id.textView48);
        networkNameText=findViewById(R.id.textView49);
        unitText=findViewById(R.id.textView59);
        // The no-connection icon is the default and stays when isConnected is false.
        Drawable noConnectIcon = getResources().getDrawable(R.drawable.i_no_connect);
        signalIcon.setImageDrawable(noConnectIcon);
        if (AppInitializer.isConnected(getApplicationContext())){
            String speed = "";
            String unit="";
            String netName = "";
            // Wi-Fi branch: speed is WifiInfo's link rate, always labelled Mbps, and the name is
            // the SSID string exactly as the platform returns it.
            if ( AppInitializer.getConnectionType(getApplicationContext()) == ConnectivityManager.TYPE_WIFI)
            {
                Drawable icon = getResources().getDrawable(R.drawable.conn_wifi_1);
                signalIcon.setImageDrawable(icon);
                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                int rssi = wifiInfo.getRssi();
                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                netName=connectionInfo.getSSID();
                speed= ""+connectionInfo.getLinkSpeed();
                unit= "Mbps";
            }
            else
            {
                // i_3g is the fallback icon, kept when the subtype maps to generation 0.
                Drawable icon = getResources().getDrawable(R.drawable.i_3g);
                ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = conMan.getActiveNetworkInfo();
                int generation = 0;
                // Each listed subtype maps to 2, 3, 4 or 5, and any subtype not listed yields 0.
                // Example: NETWORK_TYPE_HSPAP gives 3.
                switch (activeNetwork.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        generation = 2;
                        break;
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        generation = 2;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        generation = 2;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        generation = 3;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        generation = 3;
                        break;
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        generation = 2;
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        generation = 3;
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        generation = 3;
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        generation = 3;
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        generation = 3;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        generation = 3;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        generation = 3;
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        generation = 3;
                        break;
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        generation = 2;
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        generation = 4;
                        break;
                    case TelephonyManager.NETWORK_TYPE_NR:
                        generation = 5;
                        break;
                    default: {
                        generation = 0;
                    }
                }

                // Example: NETWORK_TYPE_LTE gives 4, then the name "4", then icon i_4g; 0 matches
                // no branch.
                String generationName= String.valueOf(generation);
                if (generationName.equals("2")) {
                    icon = getResources().getDrawable(R.drawable.i_2g);
                } else if (generationName.equals("3")) {
                    icon = getResources().getDrawable(R.drawable.i_3g);
                } else if (generationName.equals("4")) {
                    icon = getResources().getDrawable(R.drawable.i_4g);
                } else if (generationName.equals("5")) {
                    icon = getResources().getDrawable(R.drawable.i_5g);
                }
                NetworkInfo activeNetworkInfo = conMan.getActiveNetworkInfo();
                signalIcon.setImageDrawable(icon);
                netName =  activeNetworkInfo.getSubtypeName();
                int netType = activeNetworkInfo.getType();
                int netSubType = activeNetworkInfo.getSubtype();
                Random ran=new Random();
                // The active network's type is read again. TYPE_WIFI uses the link rate with "
                // Mbps", TYPE_MOBILE uses the subtype estimate, and any other type leaves speed as
                // the empty string.
                if(netType == ConnectivityManager.TYPE_WIFI) {
                    WifiManager manager = (WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    WifiInfo info = manager.getConnectionInfo();
                    if(info != null){
                        speed=String.valueOf(Integer.valueOf(info.getLinkSpeed()));
                    }
                    speed += " Mbps";
                } else if (netType == ConnectivityManager.TYPE_MOBILE) {
                    // Estimated speeds, not measured
                    switch (netSubType) {
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                            // nextInt(n) returns 0 to n-1, so this gives 50 to 99 kbps, and CDMA
                            // below gives 14 to 63 kbps.
                            speed = String.valueOf(ran.nextInt(50) + 50);
                            speed += " kbps";
                            break;
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                            speed = String.valueOf(ran.nextInt(50) + 14);
                            speed += " kbps";
                            break;
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                            speed = String.valueOf(ran.nextInt(50) + 50);
                            speed += " kbps";
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            speed = String.valueOf(ran.nextInt(600) + 400);
                            speed += " kbps";
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            speed = String.valueOf(ran.nextInt(800) + 600);
                            speed += " kbps";
                            break;
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                            // nextInt(1) always returns 0, so GPRS always shows 100 kbps; EHRPD,
                            // EVDO_B and IDEN likewise always show 1, 5 and 25 Mbps.
                            speed = String.valueOf(ran.nextInt(1) + 100);
                            speed += " kbps";
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                            // HSDPA gives 2 to 13 Mbps and HSUPA gives 1 to 22 Mbps.
                            speed = String.valueOf(ran.nextInt(12) + 2);
                            speed += " Mbps";
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                            // HSPA and UMTS use the suffix "Kbps", and that exact text becomes the
                            // unit shown after the split.
                            speed = String.valueOf(ran.nextInt(1000) + 700);
                            speed += " Kbps";
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                            speed = String.valueOf(ran.nextInt(22) + 1);
                            speed += " Mbps";
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                            speed = String.valueOf(ran.nextInt(300) + 400);
                            speed += " Kbps";
                            break;
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                            speed = String.valueOf(ran.nextInt(1) + 1);
                            speed += " Mbps";
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            speed = String.valueOf(ran.nextInt(1) + 5);
                            speed += " Mbps";
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            speed = String.valueOf(ran.nextInt(10) + 10);
                            speed += " Mbps";
                            break;
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            speed = String.valueOf(ran.nextInt(1) + 25);
                            speed += " Mbps";
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            // LTE gives 10 to 16 Mbps and NR gives 18 to 24 Mbps.
                            speed = String.valueOf(ran.nextInt(7) + 10);
                            speed += " Mbps";
                            break;
                        case TelephonyManager.NETWORK_TYPE_NR:
                            speed = String.valueOf(ran.nextInt(7) + 18);
                            speed += " Mbps";
                            break;
                        // An unlisted subtype leaves speed as "", so the split below produces a
                        // single empty part.
                        default:

                    }
                }
                // "12 Mbps" becomes speed "12" and unit "Mbps". An empty speed splits into one
                // empty string, so the unit falls back to "".
                String[] parts=speed.split(" ");
                speed=parts[0];
                unit=parts.length > 1 ? parts[1] : "";
            }
            speedText.setText(speed);
            unitText.setText(unit);
            networkNameText.setText(netName);
            Random random = new Random();
            // Download is a random 30 to 39 kbps, and upload is that value divided by 2.3 and
            // shown to one decimal. Example: 35 gives 15.217, shown as "15.2 kbps".
            int speedNumber = random.nextInt(10) + 30;
            TextView download = findViewById(R.id.textView61);
            TextView upload = findViewById(R.id.textView63);
            download.setText(String.valueOf(speedNumber) + " kbps");
            float speedFloat = ((float) speedNumber) / 2.3f;
            upload.setText(String.format("%.1f", speedFloat) + " kbps");
        }else{
            // When there is no connection, only speed and name are cleared; the unit, download and
            // upload views keep their layout text.
            speedText.setText("");
            networkNameText.setText("");
        }
        // The lookup starts whether or not a connection was found; without one the request fails
        // inside the task and the list stays empty.
        new IpLookupTask().execute();
        // The back icon reuses onBackPressed, so both back paths go through AdHelper.
        findViewById(R.id.imageView23).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });
        // Premium reads as 0 when unset. When it is nonzero neither branch runs, so no ads are
        // loaded and the native template keeps its layout visibility.
        SharedPreferences sharedPreferences = getSharedPreferences("Cellular signal strength meter", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int t = sharedPreferences.getInt("Premium", 0);
        if (t==0) {
            boolean bRv = sharedPreferences.getBoolean("isRemoveAd", false);
            if (!bRv) {
                AdHelper.initAds(this);
                AdHelper.loadInterstitialAd(this);
                AdHelper.loadNativeAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView rv=findViewById(R.id.my_template);
                rv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onBackPressed(){
        // super.onBackPressed is not called; leaving this screen is handed to AdHelper with an
        // intent for MainActivity.
        AdHelper.showInterstitialThenStart(this, new Intent(getApplicationContext(),MainActivity.class));
    }

    /**
     * Fetches the public IP record once per execution, turns its JSON fields into label and value
     * rows in ipInfoList, and binds them to the list view on the UI thread.
     */
    public final class IpLookupTask extends AsyncTask<Void,Void,Void>{
        public AlertDialog progressDialog;


        public IpLookupTask() {
        }

        @Override
        public final Void doInBackground(Void... params) {
           // Clearing first keeps a second run from stacking a new set of rows after the old ones.
           if(ipInfoList.size()>0){
               ipInfoList.clear();
           }
            final HttpClient httpClient = new DefaultHttpClient();
            final HttpGet httpRequest = new HttpGet();
            try {
                httpRequest.uri=new URI("http://ip-api.com/json");
                final HttpResponse response =  httpClient.execute(httpRequest);
                final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
                String line=null;
                // Each line read is parsed as a whole JSON object and adds 14 rows, so the
                // response is expected as a single-line object. A missing key throws JSONException
                // and ends parsing, and any rows already added for that line stay in the list.
                while ((line = bufferedReader.readLine()) != null) {
                            JSONObject jsonResult = new JSONObject(line);
                            ipInfoList.add(new IpInfoItem("External IP Address", jsonResult.getString("query")));
                            ipInfoList.add(new IpInfoItem("Status", jsonResult.getString("status")));
                            ipInfoList.add(new IpInfoItem("Country", jsonResult.getString("country")));
                            ipInfoList.add(new IpInfoItem("CountryCode", jsonResult.getString("countryCode")));
                            ipInfoList.add(new IpInfoItem("Region", jsonResult.getString("region")));
                            ipInfoList.add(new IpInfoItem("RegionName", jsonResult.getString("regionName")));
                            ipInfoList.add(new IpInfoItem("City", jsonResult.getString("city")));
                            ipInfoList.add(new IpInfoItem("Zip", jsonResult.getString("zip")));
                            ipInfoList.add(new IpInfoItem("Lat", jsonResult.getString("lat")));
                            ipInfoList.add(new IpInfoItem("Lon", jsonResult.getString("lon")));
                            ipInfoList.add(new IpInfoItem("Timezone", jsonResult.getString("timezone")));
                            ipInfoList.add(new IpInfoItem("ISP", jsonResult.getString("isp")));
                            ipInfoList.add(new IpInfoItem("ORG", jsonResult.getString("org")));
                            ipInfoList.add(new IpInfoItem("AS", jsonResult.getString("as")));
                        }
                bufferedReader.close();
            } catch (final Exception ex) {
            }

            return null;
        }

        @Override
        public final void onPreExecute() {
            // The loading dialog appears before the background request begins and is dismissed in
            // onPostExecute.
            progressDialog = AppInitializer.showLoadingDialog(N_SpeedCheck.this);
            super.onPreExecute();
        }

        @Override
        public final void onPostExecute(final Void void1) {
          // A plain ArrayAdapter is bound first so the list has an adapter even when empty. When
          // rows exist, it is replaced below by WifiAnalysisAdapter over the same list.
          ArrayAdapter<IpInfoItem> listViewAdapter = new ArrayAdapter<IpInfoItem>(N_SpeedCheck.this,android.R.layout.activity_list_item, ipInfoList) ;
          ListView listView = findViewById(R.id.listview);
            listView.setAdapter(listViewAdapter);
            if(ipInfoList.size()>0) {
                listView.setAdapter(new WifiAnalysisAdapter(N_SpeedCheck.this, ipInfoList));
            }
            // The dialog is dismissed whether the lookup produced rows or not.
            progressDialog.dismiss();
                super.onPostExecute(void1);
                return;
        }
    }
}
