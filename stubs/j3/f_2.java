// Stand-in for MPAndroidChart Utils: d(v) is formatNumber(v, 0 digits, thousands separated)
package j3;

import java.util.Locale;

public final class f_2 {
    public static String d(float v) { return String.format(Locale.US, "%,d", Math.round(v)); }
}
