// Stand-in for MPAndroidChart LargeValueFormatter: 1500 -> "1.5k"
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class LargeValueFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        String[] suffix = {"", "k", "m", "b", "t"};
        double v = Math.abs(value);
        int n = 0;
        while (v >= 1000 && n < suffix.length - 1) { v /= 1000; n++; }
        return new DecimalFormat("###.#").format(Math.signum(value) * v) + suffix[n];
    }
}
