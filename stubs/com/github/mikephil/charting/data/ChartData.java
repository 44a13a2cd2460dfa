// Stand-in for MPAndroidChart ChartData: the data sets (mDataSets) and their joint x/y ranges
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class ChartData<T> {
    public List<T> mDataSets;
    public float xMin, xMax, yMin, yMax;

    public ChartData() { mDataSets = new ArrayList<>(); calcMinMax(); }

    public ChartData(List<T> sets) { mDataSets = sets != null ? sets : new ArrayList<>(); calcMinMax(); }

    public void calcMinMax() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (T s : mDataSets) calcMinMax(s);
    }

    public void calcMinMax(T set) {
        DataSet<?> s = (DataSet<?>) set;
        s.calc();
        if (s.values.isEmpty()) return;
        xMin = Math.min(xMin, s.xMin); xMax = Math.max(xMax, s.xMax);
        yMin = Math.min(yMin, s.yMin); yMax = Math.max(yMax, s.yMax);
    }

    public T getDataSetByIndex(int index) { return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null; }

    public int getDataSetCount() { return mDataSets.size(); }

    public void setValueFormatter(ValueFormatter f) { for (T s : mDataSets) ((DataSet<?>) s).formatter = f; }

    public boolean hasEntries() { return xMin <= xMax; }
}
