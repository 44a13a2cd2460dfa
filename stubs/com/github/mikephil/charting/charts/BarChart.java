// Stand-in for MPAndroidChart BarChart: each data set's entries drawn as bars in its colour; o() groups the sets' bars
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

public class BarChart extends a3.a_2 {
    public boolean drawBarShadow;

    public BarChart(Context context) { super(context); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setDrawBarShadow(boolean b) { drawBarShadow = b; }

    public c3.a_2 getBarData() { return (c3.a_2) data; }

    /** groupBars(fromX, group space, bar space) with the spaces of c3.a_2. */
    public void o(float fromX) {
        if (data == null) return;
        getBarData().group(fromX);
        j();
    }

    @Override
    protected float xPad() { return data instanceof c3.a_2 ? ((c3.a_2) data).j / 2 : 0.5f; }

    @Override
    protected void drawData(Canvas c) {
        float half = xPad(), base = py(Math.max(yMin, Math.min(0, yMax)));
        for (Object o : data.i) {
            c3.b_2 s = (c3.b_2) o;
            for (c3.c_2 e : s.values) {
                float l = px(e.x - half), r = px(e.x + half), top = py(e.y);
                if (drawBarShadow) { paint.setColor(Color.rgb(215, 215, 215)); c.drawRect(l, content.top, r, content.bottom, paint); }
                paint.setColor(s.color);
                c.drawRect(l, Math.min(top, base), r, Math.max(top, base), paint);
                if (s.k) { paint.setColor(s.valueTextColor); c.drawText(value(s, e.y), (l + r) / 2, Math.min(top, base) - 4 * dp, paint); }
            }
        }
    }
}
