package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the preferences file opened in private mode, together with one editor kept open.
 */
public final class SignalPreferences {
    public final SharedPreferences sharedPref;
    public final SharedPreferences.Editor editor;

    public SignalPreferences(Context context) {
        sharedPref = context.getSharedPreferences("Cellular signal strength meter", Context.MODE_PRIVATE);
        editor = sharedPref.edit();
    }
}
