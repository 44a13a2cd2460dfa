// Stand-in for MPAndroidChart BarChart: each data set's entries drawn as bars in its colour; groupBars() groups the sets' bars
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase {
    public boolean drawBarShadow;

    public BarChart(Context context) { super(context); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setDrawBarShadow(boolean b) { drawBarShadow = b; }

    public BarData getBarData() { return (BarData) data; }

    /** groupBars(fromX, group space, bar space) with the spaces of BarData. */
    public void groupBars(float fromX) {
        if (data == null) return;
        getBarData().groupBars(fromX);
        notifyDataSetChanged();
    }

    /**
     * Always pads half a bar on each side; the library does so only when fitting bars.
     */
    @Override
    protected float xPad() { return data instanceof BarData ? ((BarData) data).mBarWidth / 2 : 0.5f; }

    @Override
    protected void drawData(Canvas c) {
        float half = xPad(), base = py(Math.max(yMin, Math.min(0, yMax)));
        for (Object o : data.mDataSets) {
            BarDataSet s = (BarDataSet) o;
            for (BarEntry e : s.values) {
                float l = px(e.x - half), r = px(e.x + half), top = py(e.y);
                if (drawBarShadow) { paint.setColor(Color.rgb(215, 215, 215)); c.drawRect(l, content.top, r, content.bottom, paint); }
                paint.setColor(s.color);
                c.drawRect(l, Math.min(top, base), r, Math.max(top, base), paint);
                if (s.mDrawValues) { paint.setColor(s.valueTextColor); c.drawText(value(s, e.y), (l + r) / 2, Math.min(top, base) - 4 * dp, paint); }
            }
        }
    }
}
