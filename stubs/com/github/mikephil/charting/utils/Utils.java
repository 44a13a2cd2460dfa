// Stand-in for MPAndroidChart Utils: formatNumber(v) is formatNumber(v, 0 digits, thousands separated)
package com.github.mikephil.charting.utils;

import java.util.Locale;

public final class Utils {
    public static String formatNumber(float v) { return String.format(Locale.US, "%,d", Math.round(v)); }
}
