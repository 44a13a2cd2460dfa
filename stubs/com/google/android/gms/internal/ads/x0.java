// Stand-in for the left-axis formatter of Sortby_Year's bar chart: a chart value formatter (decompiler placed it in this package); shows megabytes
package com.google.android.gms.internal.ads;

public class x0 extends com.github.mikephil.charting.formatter.ValueFormatter {
    @Override
    public String getFormattedValue(float value) { return super.getFormattedValue(value) + " MB"; }
}
