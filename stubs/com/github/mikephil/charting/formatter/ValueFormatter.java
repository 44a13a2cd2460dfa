// Stand-in for MPAndroidChart ValueFormatter
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class ValueFormatter {
    public static final ValueFormatter DEFAULT = new ValueFormatter();

    public String getFormattedValue(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.US, "%.1f", value);
    }
}
