// Stand-in for MPAndroidChart LineDataSet: mMode (R8-unboxed: 1 LINEAR, 2 STEPPED, 3 CUBIC_BEZIER); s0() leaves the circles out; i and j are set by callers and not drawn
package com.github.mikephil.charting.data;

import java.util.List;
import com.github.mikephil.charting.components.YAxis;

public class LineDataSet extends DataSet<Entry> {
    public YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    public float i = 8f, mCubicIntensity = 0.2f;
    public boolean j = true, mDrawFilled;
    public int mFillColor = android.graphics.Color.rgb(140, 234, 255), mMode = 1;
    public int circleColor = android.graphics.Color.rgb(140, 234, 255);
    /**
     * Defaults to 1 here, while the real class defaults to 2.5.
     */
    public float lineWidth = 1f;
    public boolean drawCircles = true;

    public LineDataSet(String label, List<Entry> values) { super(label, values); }

    public void s0() { drawCircles = false; }

    public void setCircleColor(int c) { circleColor = c; }

    public void setLineWidth(float w) { lineWidth = w; }
}
