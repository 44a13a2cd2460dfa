// Stand-in for MPAndroidChart DataSet/BaseDataSet: a labelled, coloured list of entries with its ranges
package com.github.mikephil.charting.data;

import android.graphics.Color;
import java.util.ArrayList;
import java.util.List;
import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class DataSet<E extends Entry> {
    public final String label;
    public List<E> values;
    public int color = Color.rgb(140, 234, 255), valueTextColor = Color.BLACK;
    public ValueFormatter formatter;
    public boolean mDrawValues = true;
    public float xMin, xMax, yMin, yMax;

    public DataSet(String label, List<E> values) {
        this.label = label;
        this.values = values != null ? values : new ArrayList<>();
        calc();
    }

    public void setColor(int c) { color = c; }

    public void setValueTextColor(int c) { valueTextColor = c; }

    public void setEntries(List<E> v) { values = v != null ? v : new ArrayList<>(); calc(); }

    public void calc() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (E e : values) {
            xMin = Math.min(xMin, e.x); xMax = Math.max(xMax, e.x);
            yMin = Math.min(yMin, e.y); yMax = Math.max(yMax, e.y);
        }
    }
}
