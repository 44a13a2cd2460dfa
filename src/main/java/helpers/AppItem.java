package helpers;

import android.graphics.drawable.Drawable;

/** One installed app as listed by N_CleanMemory. */
public class AppItem {
    /**
     * Shown by AppListAdapter exactly as stored; the adapter does no formatting.
     */
    public String appName;
    public String packageName;
    public String version;
    public String size;
    public Drawable icon;
}
