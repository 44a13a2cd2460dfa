package com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Left-axis labels of Main_DataUsage's line chart: the value in megabytes. */
public class UsageMegabyteFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) { return super.getFormattedValue(value) + " MB"; }
}
