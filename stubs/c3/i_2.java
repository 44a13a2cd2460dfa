// Stand-in for MPAndroidChart ChartData: the data sets (field i) and their joint x/y ranges
package c3;

import java.util.ArrayList;
import java.util.List;

public class i_2<T> {
    public List<T> i;
    public float xMin, xMax, yMin, yMax;

    public i_2() { i = new ArrayList<>(); a(); }

    public i_2(List<T> sets) { i = sets != null ? sets : new ArrayList<>(); a(); }

    public void a() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (T s : i) b(s);
    }

    public void b(T set) {
        d_2<?> s = (d_2<?>) set;
        s.calc();
        if (s.values.isEmpty()) return;
        xMin = Math.min(xMin, s.xMin); xMax = Math.max(xMax, s.xMax);
        yMin = Math.min(yMin, s.yMin); yMax = Math.max(yMax, s.yMax);
    }

    public T c(int index) { return index >= 0 && index < i.size() ? i.get(index) : null; }

    public int d() { return i.size(); }

    public void i(d3.c_2 f) { for (T s : i) ((d_2<?>) s).formatter = f; }

    public boolean hasEntries() { return xMin <= xMax; }
}
