package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** X-axis labels of N_ChartSignalCompare's chart: the sample number. */
public class SampleNumberFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) { return String.valueOf(Math.round(value)); }
}
