package com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** X-axis labels of Main_DataUsage's line chart: the whole position. */
public class UsagePositionFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) { return String.valueOf(Math.round(value)); }
}
