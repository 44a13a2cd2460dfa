// Stand-in for MPAndroidChart BarData: mBarWidth, getGroupWidth() and groupBars(), which lays the sets' bars side by side
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarData extends ChartData<IBarDataSet> {
    public static final float GROUP_SPACE = 0.2f, BAR_SPACE = 0f;
    public float mBarWidth = 0.85f;

    public BarData(IBarDataSet... sets) { super(new ArrayList<>(Arrays.asList(sets))); }

    public float getGroupWidth() { return getDataSetCount() * (mBarWidth + BAR_SPACE) + GROUP_SPACE; }

    /**
     * Spaces are fixed here; the real groupBars takes groupSpace and barSpace arguments.
     */
    public void groupBars(float fromX) {
        int max = 0;
        for (IBarDataSet s : mDataSets) max = Math.max(max, ((BarDataSet) s).values.size());
        float interval = getGroupWidth();
        for (int n = 0; n < max; n++) {
            float start = fromX;
            fromX += GROUP_SPACE / 2;
            for (IBarDataSet s : mDataSets) {
                fromX += BAR_SPACE / 2 + mBarWidth / 2;
                BarDataSet set = (BarDataSet) s;
                if (n < set.values.size()) set.values.get(n).x = fromX;
                fromX += mBarWidth / 2 + BAR_SPACE / 2;
            }
            fromX += GROUP_SPACE / 2;
            fromX += interval - (fromX - start);
        }
        calcMinMax();
    }
}
