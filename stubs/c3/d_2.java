// Stand-in for MPAndroidChart DataSet/BaseDataSet: a labelled, coloured list of entries with its ranges
package c3;

import android.graphics.Color;
import java.util.ArrayList;
import java.util.List;

public abstract class d_2<E extends k_2> {
    public final String label;
    public List<E> values;
    public int color = Color.rgb(140, 234, 255), valueTextColor = Color.BLACK;
    public d3.c_2 formatter;
    public boolean k = true;
    public float xMin, xMax, yMin, yMax;

    public d_2(String label, List<E> values) {
        this.label = label;
        this.values = values != null ? values : new ArrayList<>();
        calc();
    }

    public void k0(int c) { color = c; }

    public void l0(int c) { valueTextColor = c; }

    public void r0(List<E> v) { values = v != null ? v : new ArrayList<>(); calc(); }

    public void calc() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (E e : values) {
            xMin = Math.min(xMin, e.x); xMax = Math.max(xMax, e.x);
            yMin = Math.min(yMin, e.y); yMax = Math.max(yMax, e.y);
        }
    }
}
