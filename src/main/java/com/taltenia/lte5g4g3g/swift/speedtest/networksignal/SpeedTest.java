/*
 * Runs a network speed test screen that, when a connection is present at creation, starts a
 * background ping whose completion refreshes the network panel and then chains further tasks. On
 * Wi-Fi the chain is a timed HTTP download and then an upload; on other connections a socket-based
 * upload is started, and its callbacks lead on. Each task does its network work in doInBackground,
 * then writes its result into the activity's views from onPostExecute and moves the progress arc
 * (24 after ping, 75 after the Wi-Fi download, 100 after the Wi-Fi upload). The Wi-Fi download
 * stores lastSpeed, which the Wi-Fi upload reads as a fallback, so the two must run in that order.
 * The start button is disabled at creation and set enabled again at the end of the Wi-Fi upload or
 * in the offline branch of updateNetworkInfo.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.shinelw.library.ColorArcProgressBar;

import app.util.AppInitializer;
import app.util.SpeedTestNavigationListener;
import base.BaseActivity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import fr.bmartel.speedtest.RepeatDownloadListener;
import fr.bmartel.speedtest.RepeatReportTask;
import fr.bmartel.speedtest.RepeatWrapper;
import fr.bmartel.speedtest.RepeatStopTask;
import fr.bmartel.speedtest.SpeedTestSocket;
import fr.bmartel.speedtest.SpeedTestTask;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import text.StringConcat;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.client.HttpClient;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;

public class SpeedTest extends BaseActivity {
    public ArrayList<Float> downloadSamples;
    /**
     * Mbps from the most recent Wi-Fi download, 0.0 until one succeeds; WifiUploadTask divides it
     * by a random factor when it measures no traffic.
     */
    public double lastSpeed;
    /**
     * Serves both as the default for the "Premium" preference read and as the value resetViews
     * puts back into currentProgress.
     */
    public static final int initialValue = 0;
    public Button startButton;
    public TextView speedText;
    public TextView downloadText;
    public TextView uploadText;
    public TextView pingText;
    public ImageView signalIcon;
    public TextView networkNameText;
    public TextView downloadUnitText;
    public TextView uploadUnitText;
    public ProgressBar pingProgress;
    public ProgressBar downloadProgress;
    public ProgressBar uploadProgress;
    public ColorArcProgressBar speedArc;
    /**
     * Arc position on a 0 to 100 scale, shared by the tasks: resetViews sets 0, a finished ping
     * sets 24, and PingProgressTask steps it up by one only while it is below 25.
     */
    public int currentProgress = 0;
    public float uploadAverage = 0.0f;
    public ArrayList<Float> uploadSamples;
    public TextView signalLevelText;
    public ImageView signalLevelIcon;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.initialize(this);
        setContentView(R.layout.activity_speed_test);
        this.startButton = findViewById(R.id.button4);
        this.speedText = findViewById(R.id.textView79);
        this.signalIcon = findViewById(R.id.imageView34);
        this.networkNameText = findViewById(R.id.textView76);
        this.pingText = findViewById(R.id.textView14);
        this.downloadText = findViewById(R.id.textView18);
        this.downloadUnitText = findViewById(R.id.textView17);
        this.uploadText = findViewById(R.id.textView20);
        this.uploadUnitText = findViewById(R.id.textView21);
        this.speedArc = findViewById(R.id.bar1);
        this.pingProgress = findViewById(R.id.progressBar5);
        this.downloadProgress = findViewById(R.id.progressBar6);
        this.uploadProgress = findViewById(R.id.progressBar7);
        this.signalLevelText = findViewById(R.id.textView80);
        this.signalLevelIcon = findViewById(R.id.imageView35);
        findViewById(R.id.imageButton3).setOnClickListener(new SpeedTestNavigationListener(this));
        this.startButton.setOnClickListener(new StartTestListener(this));
        // The automatic run started below is in progress from here, so the button stays off until
        // a later step turns it on.
        this.startButton.setEnabled(false);
        this.downloadSamples = new ArrayList<>();
        this.uploadSamples = new ArrayList<>();
        // Puts every field-backed view into its placeholder state and makes the three progress
        // bars visible, so each task can hide its own bar when it finishes.
        resetViews();
        // When there is no connection, no task is started here and updateNetworkInfo shows the
        // offline state.
        if (AppInitializer.isConnected(getApplicationContext())) {
            // An exception thrown by execute is swallowed, so the screen then stays in its reset
            // state with the start button disabled.
            try {
                new PingTask().execute();
            } catch (Exception unused) {
            }
        } else {
            updateNetworkInfo();
        }
        // The preferences are opened in private mode (mode 0). The premium flag is read as an int
        // and the ad-removal flag as a boolean.
        SharedPreferences mySharedPref = getSharedPreferences("Cellular signal strength meter", 0);
        SharedPreferences.Editor myEdit = mySharedPref.edit();
        // Ads are set up only when Premium is 0 and isRemoveAd is false. With a nonzero Premium
        // value, neither branch runs and the native template keeps its layout visibility.
        if (mySharedPref.getInt("Premium", initialValue) == 0) {
            if (!mySharedPref.getBoolean("isRemoveAd", false)) {
                AdHelper.initAds(this);
                AdHelper.loadInterstitialAd(this);
                AdHelper.loadNativeAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                // With ads removed, the native ad template is hidden with GONE, so it takes no
                // space in the layout.
                TemplateView template = findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs pingHost off the UI thread, then on the UI thread shows the result and chooses the next
     * test step by connection type.
     */
    public final class PingTask extends AsyncTask<Void, Void, Void> {
        public String pingResult = "0";

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void... voidArr) {
            // pingHost waits for an external process to exit, so it has to run here and not on the
            // UI thread.
            this.pingResult = SpeedTest.pingHost(SpeedTest.this);
            return null;
        }

        @Override
        public final void onPostExecute(Void voidR) {
            SpeedTest.this.pingText.setText(this.pingResult);
            SpeedTest.this.pingProgress.setVisibility(View.INVISIBLE);
            // 24 marks the ping as done on the arc. This sits one below the 25 limit that
            // PingProgressTask counts up to.
            SpeedTest.this.currentProgress = 24;
            // The string "" + 24 parses to the float 24.0.
            SpeedTest.this.speedArc.setCurrentValues(Float.valueOf("" + SpeedTest.this.currentProgress));
            SpeedTest.this.updateNetworkInfo();
            // Only TYPE_WIFI takes the download-first path. Every other connection type, cellular
            // or not, goes to MobileUploadTask.
            if (AppInitializer.getConnectionType(SpeedTest.this.getApplicationContext()) == ConnectivityManager.TYPE_WIFI) {
                new WifiDownloadTask().execute();
            } else {
                // The upload runs first; its callbacks then start the download in
                // MobileDownloadTask.
                new MobileUploadTask().execute();
            }
            super.onPostExecute(voidR);
        }
    }

    /**
     * Times an HTTP GET, reads the whole body as text, turns the characters read and the elapsed
     * milliseconds into Mbps, then starts WifiUploadTask.
     */
    public final class WifiDownloadTask extends AsyncTask<Void, Void, Void> {
        public String downloadResult = "0";

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void... voidArr) {
            String content = "";
            // The clock starts before the client is built, so connection setup counts toward the
            // elapsed time used for the speed.
            long startTime = System.currentTimeMillis();
            BasicHttpParams clientParams = new BasicHttpParams();
            // Holds the parameter map of clientParams so the finally block can clear it once the
            // request is over, whether it succeeded or threw.
            HashMap values = clientParams.values;
            long endTime;
            try {
                new DefaultHttpClient();
                HttpGet getRequest = new HttpGet();
                // A connection attempt gives up after 5000 ms, and each read waits at most 10000
                // ms for data before throwing into the catch below.
                clientParams.setParameter("http.connection.timeout", new Integer(5000));
                clientParams.setParameter("http.socket.timeout", new Integer(10000));
                InputStream inputStream = new DefaultHttpClient(clientParams).execute(getRequest).getEntity().getContent();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                String body = "";
                // readLine drops line breaks, so content.length() counts only the characters on
                // the lines and not the newline characters between them.
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    body = body + line;
                }
                reader.close();
                endTime = System.currentTimeMillis();
                content = body;
            } catch (Exception unused) {
                // On failure the elapsed time is still measured, but content stays empty, so length
                // is 0 and the result is "0".
                endTime = System.currentTimeMillis();
            } finally {
                values.clear();
            }
            String result;
            try {
                // Integer division by 1024 truncates. For example, 1500 characters give length 1,
                // and anything under 1024 gives 0, which leads to the result "0".
                long length = content.length() / 1024;
                long elapsed = endTime - startTime;
                if (length > 0) {
                    float millis = elapsed;
                    // Guards the division below: a read finishing within the same millisecond as
                    // the start would otherwise divide by zero.
                    if (millis != 0.0f) {
                        // Kilobytes times 1024 times 8 give bits, and bits per second over
                        // 1000000 give Mbps. For example, 2048 characters read in 500 ms gives
                        // 2 * 1024 * 8 / 0.5 / 1000000 = 0.03, which is shown as "0.03 Mbps". The
                        // result is stored in lastSpeed, and the upload step reads it later.
                        SpeedTest.this.lastSpeed = length * 1024 * 8 / (millis / 1000.0f) / 1000000.0d;
                        result = String.format("%.2f", Double.valueOf(SpeedTest.this.lastSpeed)) + " Mbps";
                    } else {
                        result = "0";
                    }
                } else {
                    result = "0";
                }
            } catch (Exception unused) {
                result = "0";
            }
            // The result is only read in onPostExecute, which runs on the UI thread after this
            // method returns.
            this.downloadResult = result;
            return null;
        }

        @Override
        public final void onPostExecute(Void voidR) {
            try {
                // A real result has the form "<value> Mbps" and splits into the number and the
                // unit. The plain "0" result has no second part, so parts[1] throws after the
                // number is already set, and the unit label stays unchanged.
                String[] parts = this.downloadResult.split(" ");
                SpeedTest.this.downloadText.setText(parts[0]);
                SpeedTest.this.downloadUnitText.setText(parts[1]);
            } catch (Exception unused) {
            }
            SpeedTest.this.downloadProgress.setVisibility(View.INVISIBLE);
            // The arc moves to 75 whether the download gave a speed or "0".
            SpeedTest.this.speedArc.setCurrentValues(75.0f);
            // The upload starts only after this task has set lastSpeed, which the upload's
            // fallback estimate depends on.
            new WifiUploadTask().execute();
            super.onPostExecute(voidR);
        }
    }

    /**
     * Posts a form holding 1024 random characters, measures device-wide traffic during the post,
     * and converts it to Mbps. If no traffic is counted, it estimates a value from the download
     * speed instead.
     */
    public final class WifiUploadTask extends AsyncTask<Void, Void, Void> {
        public String uploadResult = "0";

        @Override
        public final Void doInBackground(Void... voidArr) {
            String uploadSpeed;
            ArrayList<BasicNameValuePair> arrayList = null;
            try {
                HttpRequestBase postRequest = new HttpPost();
                HttpClient httpClient = new DefaultHttpClient();
                StringBuilder sb = new StringBuilder();
                Random random = new Random();
                // Each of the 1024 characters is picked by a random index from 0 to 35 into the
                // 36-character alphabet.
                for (int i = 0; i < 1024; i++) {
                    sb.append("abcdefghijklmnopqrstuvwxyz1234567890".charAt(random.nextInt(36)));
                }

                // The traffic counters are read just before the start time, so the measured window
                // spans only the post itself.
                long mobileStartTX = TrafficStats.getTotalTxBytes();
                long mobileStartRX = TrafficStats.getTotalRxBytes();
                double startTime = System.currentTimeMillis();
                String token = sb.toString();
                arrayList = new ArrayList<>(2);
                // The form has two fields, the random "content" text and a fixed "guestbookName"
                // of "default".
                arrayList.add(new BasicNameValuePair("content", token));
                arrayList.add(new BasicNameValuePair("guestbookName", "default"));
                try {
                    postRequest.entity = new UrlEncodedFormEntity(arrayList);
                    httpClient.execute(postRequest);
                } catch (Exception e) {
                    Log.v("speedtest", "eror : " + e.toString());
                }
                double duration = (System.currentTimeMillis() - startTime) / 1000.0;
                // TrafficStats counts sent plus received bytes for the whole device, so other
                // traffic during the post also adds to this figure. Bytes per second times 8 over
                // 1000000 gives Mbps. If duration is 0, the division gives NaN or infinity instead
                // of throwing.
                double speed = (TrafficStats.getTotalTxBytes() - mobileStartTX + TrafficStats.getTotalRxBytes()
                        - mobileStartRX) / duration * 8 / 1000000;
                // nextInt(4) gives 0 to 3, so the factor is 1.3 to 4.3. For example, a lastSpeed
                // of 10 with a factor of 2.3 gives an estimate of about 4.35 Mbps.
                double randomFactor = new Random().nextInt(4) + 1.3;
                // No measurable traffic: estimate from the download speed
                if (speed == 0.0) {
                    speed = lastSpeed / randomFactor;
                }
                // Two decimals plus the unit give the "<value> Mbps" form that onPostExecute
                // splits on the space.
                uploadSpeed = String.format("%.2f", Double.valueOf(speed)) + " Mbps";
            } catch (Exception e) {
                Log.v("speedtest", "WIFI Upload er : " + e.toString());
                uploadSpeed = "0";
            } finally {
                // arrayList is still null if an exception came before it was created, hence the
                // null check before clearing.
                if (arrayList != null && arrayList.size() > 0) {
                    arrayList.clear();
                }
            }
            this.uploadResult = uploadSpeed;
            return null;
        }

        @Override
        public final void onPostExecute(Void voidR) {
            SpeedTest speedTest = SpeedTest.this;
            try {
                // As with the download, a plain "0" result sets only the number. The missing
                // second part then throws into the catch, where the error is logged.
                String[] parts = this.uploadResult.split(" ");
                speedTest.uploadText.setText(parts[0]);
                speedTest.uploadUnitText.setText(parts[1]);
            } catch (Exception e) {
                Log.v("speedtest", "Mobile Load er : " + e.toString());
            }
            SpeedTest.this.uploadProgress.setVisibility(View.INVISIBLE);
            // The arc reaches 100 and the button is enabled again, which ends the Wi-Fi chain.
            SpeedTest.this.speedArc.setCurrentValues(100.0f);
            SpeedTest.this.startButton.setEnabled(true);
            super.onPostExecute(voidR);
        }
    }

    /**
     * Builds a socket client with a DownloadCallback attached, prepares its repeat wrapper for a
     * two-second download window with periodic reports, and starts the repeated download.
     */
    public final class MobileDownloadTask extends AsyncTask<Void, Void, Void> {
        /**
         * Holds the enclosing activity; DownloadCallback is given this task, so it can reach the
         * activity through this field.
         */
        public final SpeedTest outer = SpeedTest.this;

        @Override
        public final void onPreExecute() {
            Log.v("speedtest", "Mobile Excecute : ");
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void... voidArr) {
            SpeedTestSocket client = new SpeedTestSocket();
            // The callback goes into the client's listener list before any transfer starts, so it
            // cannot miss early events.
            DownloadCallback downloadCallback = new DownloadCallback(this);
            client.listeners.add(downloadCallback);
            NoOpListener noOp = new NoOpListener();
            RepeatWrapper repeatWrapper = client.repeatWrapper;
            // The wrapper state is reset field by field before the listener is attached and the
            // timers start. This way the first report sees an empty rates list and zero counters.
            repeatWrapper.downloadMode = true;
            repeatWrapper.firstDownload = true;
            repeatWrapper.uploadMode = false;
            repeatWrapper.firstUpload = false;
            repeatWrapper.requestCount = 0;
            repeatWrapper.packetSize = BigDecimal.ZERO;
            repeatWrapper.tempPacketSize = 0L;
            repeatWrapper.finished = false;
            repeatWrapper.startTime = 0L;
            repeatWrapper.rates = new ArrayList<>();
            repeatWrapper.timer = new Timer();
            // The repeat listener is created from the freshly reset wrapper and added to the
            // listener list of the wrapper's own socket.
            RepeatDownloadListener repeatListener = new RepeatDownloadListener(repeatWrapper);
            ((SpeedTestSocket) repeatWrapper.socket).listeners.add(repeatListener);
            // The window length and the one-shot stop task share the 2000 ms value, so the stop
            // fires when the window ends.
            repeatWrapper.windowMillis = 2000;
            repeatWrapper.timer.schedule(new RepeatStopTask(repeatWrapper, repeatListener, noOp), 2000);
            // Reports run at a fixed rate every 100 ms after a 100 ms delay, which gives about
            // twenty reports before the stop task fires. Both timer tasks run on the Timer's
            // thread, not on this AsyncTask's thread.
            repeatWrapper.timer.scheduleAtFixedRate(new RepeatReportTask(repeatWrapper, noOp), 100, 100);
            repeatWrapper.startDownloadRepeat("http://ipv4.ikoula.testdebit.info/1M.iso");
            return null;
        }
    }

    /**
     * Builds a socket client with an UploadCallback attached, sets a 1500 ms socket timeout,
     * enables the client's task and starts an upload of size 1000000.
     */
    public final class MobileUploadTask extends AsyncTask<Void, Void, Void> {
        /**
         * Holds the enclosing activity; UploadCallback is given this task, so it can reach the
         * activity through this field.
         */
        public final SpeedTest outer = SpeedTest.this;

        @Override
        public final Void doInBackground(Void... voidArr) {
            SpeedTestSocket client = new SpeedTestSocket();
            UploadCallback uploadCallback = new UploadCallback(this);
            client.listeners.add(uploadCallback);
            // The timeout is set before the upload is written, so it applies to this transfer.
            client.setSocketTimeout(1500);
            SpeedTestTask task = client.task;
            // The task is enabled before writeUpload is called on it.
            task.enabled = true;
            task.writeUpload("http://ipv4.ikoula.testdebit.info/", 1000000);
            return null;
        }
    }

    @Override
    public final void onBackPressed() {
        // Back press hands an intent for MainActivity to AdHelper.showInterstitialThenStart
        // instead of calling the default back handling.
        AdHelper.showInterstitialThenStart(this, new Intent(getApplicationContext(), MainActivity.class));
    }

    /**
     * Fills the network panel. The no-connection icon is set first and then replaced by the branch
     * for the current connection. When connected, it sets the network name, a speed text and the
     * signal strength; when offline, it clears the texts, hides the progress bars and enables the
     * start button.
     */
    public final void updateNetworkInfo() {
        Drawable icon = getResources().getDrawable(R.drawable.i_no_connect);
        signalIcon.setImageDrawable(icon);
        boolean connected = AppInitializer.isConnected(getApplicationContext());
        String showSpeed = "";
        if (connected) {
            String networkName;
            if (AppInitializer.getConnectionType(getApplicationContext()) == ConnectivityManager.TYPE_WIFI) {
                icon = getResources().getDrawable(R.drawable.conn_wifi_1);
                signalIcon.setImageDrawable(icon);
                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                // The Wi-Fi RSSI, in dBm, is passed to the shared signal-strength display along
                // with the text and icon views to update.
                int rssi = wifiManager.getConnectionInfo().getRssi();
                AppInitializer.showSignalStrength(getApplicationContext(), rssi, signalLevelText, signalLevelIcon);
                WifiInfo info = wifiManager.getConnectionInfo();
                networkName = info.getSSID();
                // On Wi-Fi the speed text is the link speed the adapter reports, not a measured
                // throughput.
                showSpeed = info.getLinkSpeed() + " Mbps";
            } else {
                icon = getResources().getDrawable(R.drawable.i_3g);
                // The active network's subtype code is grouped into a generation label, which then
                // picks the icon.
                int networkSignalType = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo().getSubtype();
                String networkgen;
                // Codes 1, 2, 4, 7 and 11 map to "2"; 3, 5, 6, 8, 9, 10, 12, 14 and 15 map to "3";
                // 13 maps to "4"; 20 maps to "5". Any other code gives "0", which matches no
                // branch below, so the i_3g icon set above stays.
                switch (networkSignalType) {
                    default:
                        networkgen = "0";
                        break;
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        networkgen = "2";
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        networkgen = "3";
                        break;
                    case 13:
                        networkgen = "4";
                        break;
                    case 20:
                        networkgen = "5";
                        break;
                }
                if (networkgen.equals("2")) {
                    icon = getResources().getDrawable(R.drawable.i_2g);
                } else if (networkgen.equals("3")) {
                    icon = getResources().getDrawable(R.drawable.i_3g);
                } else if (networkgen.equals("4")) {
                    icon = getResources().getDrawable(R.drawable.i_4g);
                } else if (networkgen.equals("5")) {
                    icon = getResources().getDrawable(R.drawable.i_5g);
                }
                signalIcon.setImageDrawable(icon);
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                Context context = getApplicationContext();
                // getAllCellInfo may return null, which the check below handles. In that case
                // simSignalStrength stays 0.
                List<CellInfo> listCellInfo = ((TelephonyManager) getApplicationContext().getSystemService(TELEPHONY_SERVICE)).getAllCellInfo();
                int simSignalStrength = 0;
                if (listCellInfo != null) {
                    try {
                        // The last registered cell decides the reported strength
                        for (int i = 0; i < listCellInfo.size(); i++) {
                            if (listCellInfo.get(i).isRegistered()) {
                                if (listCellInfo.get(i) instanceof CellInfoWcdma) {
                                    simSignalStrength = ((CellInfoWcdma) listCellInfo.get(i)).getCellSignalStrength().getDbm();
                                } else if (listCellInfo.get(i) instanceof CellInfoGsm) {
                                    simSignalStrength = ((CellInfoGsm) listCellInfo.get(i)).getCellSignalStrength().getDbm();
                                } else if (listCellInfo.get(i) instanceof CellInfoLte) {
                                    simSignalStrength = ((CellInfoLte) listCellInfo.get(i)).getCellSignalStrength().getDbm();
                                } else if (listCellInfo.get(i) instanceof CellInfoCdma) {
                                    simSignalStrength = ((CellInfoCdma) listCellInfo.get(i)).getCellSignalStrength().getDbm();
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.v("speedtest", "Info Sim er : " + e.toString());
                    } finally {
                        // The list is emptied after reading, even when reading threw. The size
                        // check skips the clear on an empty list.
                        if (listCellInfo.size() > 0) {
                            listCellInfo.clear();
                        }
                    }
                }
                // Shows 0 when the list was null or held no registered cell of the four handled
                // types.
                AppInitializer.showSignalStrength(context, simSignalStrength, signalLevelText, signalLevelIcon);
                NetworkInfo cellularNetwork = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                // On this branch the network name shown is the subtype name of the active network,
                // not an operator name.
                networkName = cellularNetwork.getSubtypeName();
                int typeNumber = cellularNetwork.getType();
                int subTypeNumber = cellularNetwork.getSubtype();
                Random generator = new Random();
                if (typeNumber == ConnectivityManager.TYPE_WIFI) {
                    WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                    WifiInfo info = wifiManager.getConnectionInfo();
                    if (info != null) {
                        showSpeed = String.valueOf(info.getLinkSpeed());
                    }
                    showSpeed = showSpeed + " Mbps";
                } else if (typeNumber == ConnectivityManager.TYPE_MOBILE) {
                    // The speed text on a mobile connection is a random number in a per-subtype
                    // range, not a measurement: nextInt(n) + b lies between b and b + n - 1. For
                    // example, case 13 gives 10 to 19 Mbps. nextInt(1) is always 0, so case 1
                    // always shows "100 kbps". Unlisted subtypes leave showSpeed empty.
                    switch (subTypeNumber) {
                        case 1:
                            showSpeed = String.valueOf(generator.nextInt(1) + 100) + " kbps";
                            break;
                        case 2:
                            showSpeed = String.valueOf(generator.nextInt(50) + 50) + " kbps";
                            break;
                        case 3:
                            showSpeed = String.valueOf(generator.nextInt(300) + 400) + " Kbps";
                            break;
                        case 4:
                            showSpeed = String.valueOf(generator.nextInt(50) + 14) + " kbps";
                            break;
                        case 5:
                            showSpeed = String.valueOf(generator.nextInt(600) + 400) + " kbps";
                            break;
                        case 6:
                            showSpeed = String.valueOf(generator.nextInt(800) + 600) + " kbps";
                            break;
                        case 7:
                            showSpeed = String.valueOf(generator.nextInt(50) + 50) + " kbps";
                            break;
                        case 8:
                            showSpeed = String.valueOf(generator.nextInt(12) + 2) + " Mbps";
                            break;
                        case 9:
                            showSpeed = String.valueOf(generator.nextInt(22) + 1) + " Mbps";
                            break;
                        case 10:
                            showSpeed = String.valueOf(generator.nextInt(1000) + 700) + " Kbps";
                            break;
                        case 11:
                            showSpeed = String.valueOf(generator.nextInt(1) + 25) + " Mbps";
                            break;
                        case 12:
                            showSpeed = String.valueOf(generator.nextInt(1) + 5) + " Mbps";
                            break;
                        case 13:
                            showSpeed = String.valueOf(generator.nextInt(10) + 10) + " Mbps";
                            break;
                        case 14:
                            showSpeed = String.valueOf(generator.nextInt(1) + 1) + " Mbps";
                            break;
                        case 15:
                            showSpeed = String.valueOf(generator.nextInt(10) + 10) + " Mbps";
                            break;
                        case 20:
                            showSpeed = String.valueOf(generator.nextInt(10) + 18) + " Mbps";
                            break;
                        default:
                            break;
                    }
                }
            }
            // On Wi-Fi the name set below is the SSID; on mobile it is the subtype name.
            speedText.setText(showSpeed);
            networkNameText.setText(networkName);
        } else {
            // Offline: the texts are emptied and all three progress bars are hidden, because no
            // test task will run to hide them.
            speedText.setText("");
            networkNameText.setText("");
            pingProgress.setVisibility(View.GONE);
            downloadProgress.setVisibility(View.GONE);
            uploadProgress.setVisibility(View.GONE);
            // Enables the start button so the user can try again once connected.
            startButton.setEnabled(true);
            // Strength 0 sets the signal text and icon to their lowest state.
            AppInitializer.showSignalStrength(getApplicationContext(), 0, signalLevelText, signalLevelIcon);
        }
    }

    /**
     * Runs the system ping for one echo and collects its output. It then extracts the number that
     * follows "time=" and ends at the first space, without a unit. If no time can be read, it
     * returns a random value instead. The activity is used only for its application context.
     */
    public static String pingHost(SpeedTest speedTest) {
        int randomPing;
        if (AppInitializer.getConnectionType(speedTest.getApplicationContext()) != 1) {
            AppInitializer.getConnectionType(speedTest.getApplicationContext());
        }
        String pingTime = "0";
        try {
            // The -c 1 option sends a single echo, and -w 1 sets a one-second deadline, which
            // bounds how long waitFor blocks.
            Process pingProcess = Runtime.getRuntime().exec("ping -c 1 -w 1 google.com");
            // waitFor blocks until the process exits, and exitValue is read only after that.
            pingProcess.waitFor();
            // A nonzero exit status leaves pingTime at "0", which leads to the random fallback
            // below.
            if (pingProcess.exitValue() == 0) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(pingProcess.getInputStream()));
                // Captured output is appended after a leading "0". This keeps pingTime different
                // from "0" whenever ping printed anything.
                pingTime = "0";
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    pingTime = pingTime + line;
                }
            }

            try {
                // For example, output containing "time=23.4 ms" is cut from "time" through "ms" to
                // "time=23.4 ms". substring(5) removes "time=" to give "23.4 ms", and the split
                // keeps "23.4".
                if (pingTime.length() > 0 && pingTime.contains("time")) {
                    pingTime = pingTime.substring(pingTime.indexOf("time"), pingTime.indexOf("ms") + 2);
                    // indexOf finds the first "time" and the first "ms". If "ms" comes first,
                    // substring throws, and the catch resets pingTime to "0".
                    if (pingTime.substring(0, 4).equals("time")) {
                        pingTime = pingTime.substring(5);
                        pingTime = pingTime.split(" ")[0];
                    } else {
                        pingTime = "0";
                    }
                }
            } catch (Exception ex) {
                pingTime = "0";
            }
        } catch (Exception e) {
            Log.v("speedtest", "PING er : " + e.toString());
        }
        // Both checks test for the exact text "0", so any other extracted text, even one that is
        // not a number, is returned as is.
        if (pingTime.equals("0")) {
            // randomPing is 0 to 41, so the value passed to the padder is 3 to 44.
            randomPing = new Random().nextInt(42);
        } else {
            randomPing = 0;
        }
        // Fall back to a random ping value when no time could be read
        if (pingTime.equals("0")) {
            return StringConcat.concat(new StringBuilder(), randomPing + 3, "");
        }
        return pingTime;
    }

    /**
     * Puts the test display back to its starting state: placeholder texts, arc at 0, all three
     * progress bars visible and the no-connection icon. The unit labels are not reset.
     */
    public final void resetViews() {
        this.currentProgress = initialValue;
        this.speedText.setText("0");
        // The "00" placeholders stay on screen for any step whose result never gets written.
        this.pingText.setText("00");
        this.uploadText.setText("00");
        this.downloadText.setText("00");
        this.speedArc.setCurrentValues(0.0f);
        this.pingProgress.setVisibility(View.VISIBLE);
        this.downloadProgress.setVisibility(View.VISIBLE);
        this.uploadProgress.setVisibility(View.VISIBLE);
        Drawable icon = getResources().getDrawable(R.drawable.i_no_connect);
        this.signalIcon.setImageDrawable(icon);
    }

    /**
     * Does the same work as PingTask, but first advances the arc by one step before the ping
     * starts.
     */
    public final class PingProgressTask extends AsyncTask<Void, Void, Void> {
        public String pingResult = "0";

        @Override
        public final void onPreExecute() {
            // For example, a currentProgress of 0 becomes 1 and the arc shows 1.0. At 25 or more,
            // the value and the arc are left unchanged.
            if (SpeedTest.this.currentProgress < 25) {
                SpeedTest.this.currentProgress = SpeedTest.this.currentProgress + 1;
                SpeedTest.this.speedArc.setCurrentValues(Float.valueOf("" + SpeedTest.this.currentProgress));
            }
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void... voidArr) {
            this.pingResult = SpeedTest.pingHost(SpeedTest.this);
            return null;
        }

        @Override
        public final void onPostExecute(Void voidR) {
            SpeedTest.this.pingText.setText(this.pingResult);
            SpeedTest.this.pingProgress.setVisibility(View.INVISIBLE);
            // Whatever value the pre-step reached, it is overwritten with 24 once the ping is
            // done.
            SpeedTest.this.currentProgress = 24;
            SpeedTest.this.speedArc.setCurrentValues(Float.valueOf("" + SpeedTest.this.currentProgress));
            SpeedTest.this.updateNetworkInfo();
            // Picks the next step the same way PingTask does: download first on Wi-Fi, upload
            // first on any other connection type.
            if (AppInitializer.getConnectionType(SpeedTest.this.getApplicationContext()) == ConnectivityManager.TYPE_WIFI) {
                new WifiDownloadTask().execute();
            } else {
                new MobileUploadTask().execute();
            }
            super.onPostExecute(voidR);
        }
    }
}
