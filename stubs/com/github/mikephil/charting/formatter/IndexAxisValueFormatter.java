// Stand-in for MPAndroidChart IndexAxisValueFormatter: label i for position i
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {
    public final List<String> labels;

    public IndexAxisValueFormatter(ArrayList<String> labels) { this.labels = labels != null ? labels : new ArrayList<>(); }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < labels.size() && index == (int) value ? labels.get(index) : "";
    }
}
