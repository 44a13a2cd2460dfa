package com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Left-axis labels of SortbyDay's bar chart: the value in megabytes. */
public class DailyMegabyteFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) { return super.getFormattedValue(value) + " MB"; }
}
