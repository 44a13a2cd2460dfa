package com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Left-axis labels of Sortby_Year's bar chart: the value in megabytes. */
public class YearlyMegabyteFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) { return super.getFormattedValue(value) + " MB"; }
}
