// Stand-in for the left-axis formatter of Main_DataUsage's line chart: a chart value formatter (decompiler placed it in this package); shows megabytes
package com.google.android.gms.internal.ads;

public class o0_2 extends com.github.mikephil.charting.formatter.ValueFormatter {
    @Override
    public String getFormattedValue(float value) { return super.getFormattedValue(value) + " MB"; }
}
