package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;

/**
 * Shared screen setup and connection helpers. init runs right after super.onCreate and before
 * setContentView, and applies the theme saved by SettingTheme.
 */
public final class AppInitializer {
    /**
     * Nothing shown reads or writes initState.
     */
    public static int initState = 0;
    public static int currentTheme = 0;

    private static final int[] THEMES = {R.style.Theme0, R.style.Theme1, R.style.Theme2,
            R.style.Theme3, R.style.Theme4, R.style.Theme5};

    /**
     * The theme must be set before setContentView, because views inflated earlier keep the old
     * theme.
     */
    public static void init(Activity activity) {
        int theme = activity.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE).getInt("n_theme", 0);
        // A stored index outside 0 to 5 falls back to Theme0, so a bad preference cannot index
        // past THEMES.
        if (theme < 0 || theme >= THEMES.length) {
            theme = 0;
        }
        // currentTheme always matches the theme just applied, after clamping.
        currentTheme = theme;
        activity.setTheme(THEMES[theme]);
    }

    /**
     * initialize and prepareActivity are plain aliases of init.
     */
    public static void initialize(Activity activity) {
        init(activity);
    }

    public static void prepareActivity(Activity activity) {
        init(activity);
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no active network, so every caller reads it as
        // offline.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * Same result as isConnected.
     */
    public static boolean isOnline(Context context) {
        return isConnected(context);
    }

    /** The active network's type: 1 for Wi-Fi, 0 for mobile, -1 when offline. */
    public static int getConnectionType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Other transport types come back as their own getType value, not only 0 or 1.
        return info == null ? -1 : info.getType();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // True only when Wi-Fi is the active network. A Wi-Fi link that is up but not active
        // returns false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The radio generation (2 to 5) of the active network's subtype, or 0. */
    public static int getNetworkGeneration(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Matches the getSubtype codes of the active network. No network, and any code not listed,
        // give 0.
        switch (info == null ? -1 : info.getSubtype()) {
            case 1: case 2: case 4: case 7: case 11:
                return 2;
            case 3: case 5: case 6: case 8: case 9: case 10: case 12: case 14: case 15:
                return 3;
            case 13:
                return 4;
            case 20:
                return 5;
            default:
                return 0;
        }
    }

    /** Shows the strength as "<n> dBm" with an icon by band; 0 means no signal. */
    public static void showSignalStrength(Context context, int dBm, TextView text, ImageView icon) {
        // 0 is the "no reading" marker: the text is cleared and the lowest icon is shown.
        if (dBm == 0) {
            text.setText("");
            icon.setImageResource(R.drawable.i_rssi_car1);
            return;
        }
        text.setText(dBm + " dBm");
        int drawable;
        // The bands are: -120..-101 car2, -100..-91 car3, -90..-71 car4, -70..-51 car5, -50..-31
        // car6, -30..-1 car7. Below -120 or above 0 gets car1. For example, -95 gets car3.
        if (dBm < -120 || dBm > 0) {
            drawable = R.drawable.i_rssi_car1;
        } else if (dBm < -100) {
            drawable = R.drawable.i_rssi_car2;
        } else if (dBm < -90) {
            drawable = R.drawable.i_rssi_car3;
        } else if (dBm < -70) {
            drawable = R.drawable.i_rssi_car4;
        } else if (dBm < -50) {
            drawable = R.drawable.i_rssi_car5;
        } else if (dBm < -30) {
            drawable = R.drawable.i_rssi_car6;
        } else {
            drawable = R.drawable.i_rssi_car7;
        }
        icon.setImageResource(drawable);
    }

    /**
     * The dialog cannot be cancelled, so the caller must keep the returned dialog and dismiss it.
     */
    public static AlertDialog showProgressDialog(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.loading)
                .setCancelable(false)
                .create();
        dialog.show();
        return dialog;
    }

    public static AlertDialog showLoadingDialog(Activity activity) {
        return showProgressDialog(activity);
    }
}
