// Stand-in for MPAndroidChart LineData
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData extends ChartData<LineDataSet> {
    public LineData() { super(); }

    public LineData(List<LineDataSet> sets) { super(sets); }
}
