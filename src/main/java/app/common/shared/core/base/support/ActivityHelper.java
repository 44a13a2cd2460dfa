package app.common.shared.core.base.support;

import android.app.Activity;

import app.util.AppInitializer;

/** Screen setup under another name: applies the saved theme before the layout is set. */
public final class ActivityHelper {
    /**
     * Delegates to AppInitializer.init, so call it after super.onCreate and before setContentView,
     * or the saved theme will not reach the inflated views.
     */
    public static void prepare(Activity activity) {
        AppInitializer.init(activity);
    }
}
