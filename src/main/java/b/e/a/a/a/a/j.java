package b.e.a.a.a.a;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.util.AppInitializer;

/**
 * Screen setup (init) and the RAM boost (killBackgroundProcesses) of the cleaning screens.
 */
public final class j {
    public static void init(Activity activity) {
        AppInitializer.init(activity);
    }

    /** Kills the background processes of every installed app. */
    public static void killBackgroundProcesses(Context context) {
        // killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Flag 0 lists every installed application, including this one.
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            manager.killBackgroundProcesses(info.packageName);
        }
    }
}
