// Stand-in for the x-axis formatter of Main_DataUsage's line chart (decompiler placed it in this package): whole positions
package com.google.android.gms.internal.ads;

public class w_2 extends com.github.mikephil.charting.formatter.ValueFormatter {
    @Override
    public String getFormattedValue(float value) { return String.valueOf(Math.round(value)); }
}
