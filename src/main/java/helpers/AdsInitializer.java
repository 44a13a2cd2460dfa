package helpers;

import android.app.Activity;
import android.content.Context;

import app.util.AppInitializer;

/**
 * Screen setup under another name: applies the saved theme before the layout is set.
 */
public final class AdsInitializer {
    public static void init(Activity activity) {
        // Delegates to AppInitializer.init, so call it before setContentView.
        AppInitializer.init(activity);
    }

    public static boolean isOnline(Context context) {
        // True only when an active network exists and is connected.
        return AppInitializer.isOnline(context);
    }
}
