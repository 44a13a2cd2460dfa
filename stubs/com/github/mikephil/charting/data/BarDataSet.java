// Stand-in for MPAndroidChart BarDataSet
package com.github.mikephil.charting.data;

import java.util.List;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    public BarDataSet(String label, List<BarEntry> values) { super(label, values); }
}
