// Stand-in for MPAndroidChart AxisBase: its value formatter, granularity, draw flags and minimum/maximum
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {
    public ValueFormatter mAxisValueFormatter;
    public float mGranularity = 1f;
    public boolean mGranularityEnabled, mDrawGridLines = true, mDrawAxisLine = true, mDrawLabels = true, mCenterAxisLabels;
    public boolean hasMin, hasMax;
    public float min, max;

    public void setAxisMinimum(float v) { hasMin = true; min = v; }

    public void setAxisMaximum(float v) { hasMax = true; max = v; }

    public String label(float v) { return (mAxisValueFormatter != null ? mAxisValueFormatter : ValueFormatter.DEFAULT).getFormattedValue(v); }
}
