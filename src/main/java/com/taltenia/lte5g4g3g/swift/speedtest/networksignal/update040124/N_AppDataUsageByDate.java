/*
 * Shows one app's received, sent and total traffic on Wi-Fi and on mobile data for a time range
 * passed in the starting intent. onCreate reads the app name, package, type and range from the
 * extras and resolves the package to its uid, then starts AppUsageLoader. The loader queries both
 * networks for that uid on a background thread, loads the app icon, and fills the views on the UI
 * thread. Ads are set up from two stored preferences, and back navigation returns to
 * L_AppUsageByday with the same type and range.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.networkusage.NetworkUsageUtils;
import app.networkusage.TrafficTotals;
import app.util.AppInitializer;

import com.google.android.ads.nativetemplates.TemplateView;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.AdHelper;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.MainActivity;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import androidx.appcompat.app.AppCompatActivity;

public class N_AppDataUsageByDate extends AppCompatActivity {
    /**
     * Stays 0 until the package is resolved; the loader only runs once a real uid has been found.
     */
    public int uid = 0;
    /**
     * Boxed values are null until the bundle is read; Bundle.getLong yields 0 for a missing key,
     * so a missing start or end becomes 0, not null.
     */
    public Long dateStart;
    public Long dateEnd;
    public String appPackage;
    public String appName;
    public int data_type = 0;
    /**
     * Assigned by the loader's background step and read in onPostExecute, so they are only valid
     * after the loader has run.
     */
    public Long wifiRx;
    public Long wifiTx;
    public Long cellRx;
    public Long cellTx;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.init(this);
        setContentView(R.layout.activity_napp_data_usage_by_date);
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Kept so that onBackPressed can send the same TYPE back to the list screen.
            data_type = bundle.getInt("TYPE");
            appName = bundle.getString("appName");
            appPackage = bundle.getString("appPackage");
            dateStart = bundle.getLong("l_datestart");
            dateEnd = bundle.getLong("l_dateend");
            try {
                // An unknown package name closes the screen.
                uid = getPackageManager().getApplicationInfo(appPackage, 0).uid;
            } catch (PackageManager.NameNotFoundException e) {
                // finish plus return skips the listener and ad setup below for an unknown package.
                finish();
                return;
            }
            new AppUsageLoader().execute();


        } else {
            // With no extras, MainActivity is opened and the loader is never started, so the usage
            // fields stay null.
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
        }


        findViewById(R.id.imageView4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        SharedPreferences data = getSharedPreferences("Cellular signal strength meter", MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        // Ads load only when Premium is 0 and isRemoveAd is false. When isRemoveAd is true the
        // native template is hidden, and when Premium is non-zero nothing here runs.
        if (data.getInt("Premium", 0) == 0) {
            if (!data.getBoolean("isRemoveAd", false)) {
                AdHelper.initAds(this);
                AdHelper.loadInterstitialAd(this);
                AdHelper.loadNativeAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView templateView = findViewById(R.id.my_template);
                templateView.setVisibility(View.GONE);

            }
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Rebuilds the list screen's intent with the same TYPE and range, then hands it to
        // AdHelper.showInterstitialThenStart instead of starting it directly.
        Intent intent = new Intent(getApplicationContext(), L_AppUsageByday.class);
        intent.putExtra("TYPE", data_type);
        intent.putExtra("l_datestart", dateStart);
        intent.putExtra("l_dateend", dateEnd);
        AdHelper.showInterstitialThenStart(this, intent);

    }

    public final class AppUsageLoader extends AsyncTask<Void, Void, Void> {

        public AlertDialog progressDialog = null;
        /**
         * Sums across both networks, e.g. wifiRx 3,000 plus cellRx 1,000 gives totalRx 4,000.
         */
        public long totalRx = 0L;
        public long totalTx = 0L;
        public long wifiTotal = 0L;
        public long cellTotal = 0L;
        public Drawable appIcon = null;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = NetworkUsageUtils.showLoadingDialog(N_AppDataUsageByDate.this);
        }

        @Override
        public Void doInBackground(Void... arg0) {
            // Both queries use the same uid and window, so the Wi-Fi and mobile figures describe
            // the same app and period.
            TrafficTotals wifiTotals = NetworkUsageUtils.getWifiDetailUsage(N_AppDataUsageByDate.this, dateStart, dateEnd, uid);
            wifiRx = wifiTotals.rxBytes;
            wifiTx = wifiTotals.txBytes;
            wifiTotal = wifiRx + wifiTx;


            TrafficTotals cellTotals = NetworkUsageUtils.getMobileDetailUsage(N_AppDataUsageByDate.this, dateStart, dateEnd, uid);
            cellRx = cellTotals.rxBytes;
            cellTx = cellTotals.txBytes;
            cellTotal = cellRx + cellTx;

            this.totalRx = wifiRx + cellRx;
            this.totalTx = cellTx + wifiTx;


            // Any lookup failure leaves appIcon null, and onPostExecute then sets a null drawable
            // on the image view.
            try {
                appIcon = getPackageManager().getApplicationIcon(appPackage);
            } catch (Exception e) {
            }

            return null;
        }
        /**
         * Weekday, month, day and year, formatted with the default locale because the
         * SimpleDateFormat constructor is given no locale.
         */
        static final String PATTERN_DATE = "EEE, MMM d, yyyy";

        @Override
        public void onPostExecute(Void result) {

            ImageView icon_app = findViewById(R.id.imageView10);
            icon_app.setImageDrawable(appIcon);
            TextView app_name = findViewById(R.id.textView45);
            app_name.setText(appName);
            DateFormat dateFormat = new SimpleDateFormat(PATTERN_DATE);
            TextView total_date = findViewById(R.id.textView46);
            // Only the start of the range is shown; DateFormat.format accepts the Long as
            // milliseconds since the epoch.
            total_date.setText(dateFormat.format(dateStart));

            TextView total_rx = findViewById(R.id.textView48);
            total_rx.setText(NetworkUsageUtils.formatBytes(totalRx));
            TextView total_tx = findViewById(R.id.textView50);
            total_tx.setText(NetworkUsageUtils.formatBytes(totalTx));
            TextView total_wifi_rx = findViewById(R.id.textView54);
            total_wifi_rx.setText(NetworkUsageUtils.formatBytes(wifiRx));
            TextView total_wifi_tx = findViewById(R.id.textView53);
            total_wifi_tx.setText(NetworkUsageUtils.formatBytes(wifiTx));
            TextView total_wifi_total = findViewById(R.id.textView52);
            total_wifi_total.setText(NetworkUsageUtils.formatBytes(wifiTotal));
            TextView total_cell_rx = findViewById(R.id.textView62);
            total_cell_rx.setText(NetworkUsageUtils.formatBytes(cellRx));
            TextView total_cell_tx = findViewById(R.id.textView60);
            total_cell_tx.setText(NetworkUsageUtils.formatBytes(cellTx));
            TextView total_cell_total = findViewById(R.id.textView63);
            total_cell_total.setText(NetworkUsageUtils.formatBytes(cellTotal));


            // Closed only after all views are filled, so the dialog stays up for the whole load.
            progressDialog.dismiss();
            super.onPostExecute(result);

        }


    }
}
