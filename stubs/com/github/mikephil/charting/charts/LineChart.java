// Stand-in for MPAndroidChart LineChart: each data set drawn as a (linear, stepped or cubic) line in its colour
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import java.util.List;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase {
    public LineChart(Context context) { super(context); }

    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void drawData(Canvas c) {
        for (Object o : data.mDataSets) {
            LineDataSet s = (LineDataSet) o;
            List<Entry> v = s.values;
            if (v.isEmpty()) continue;
            Path path = new Path();
            path.moveTo(px(v.get(0).x), py(v.get(0).y));
            for (int n = 1; n < v.size(); n++) {
                Entry prev = v.get(n - 1), cur = v.get(n);
                if (s.mMode == 3) {
                    Entry pp = v.get(Math.max(n - 2, 0)), next = v.get(Math.min(n + 1, v.size() - 1));
                    float g = s.mCubicIntensity;
                    path.cubicTo(px(prev.x + (cur.x - pp.x) * g), py(prev.y + (cur.y - pp.y) * g),
                            px(cur.x - (next.x - prev.x) * g), py(cur.y - (next.y - prev.y) * g), px(cur.x), py(cur.y));
                } else {
                    if (s.mMode == 2) path.lineTo(px(cur.x), py(prev.y));
                    path.lineTo(px(cur.x), py(cur.y));
                }
            }
            if (s.mDrawFilled) {
                Path fill = new Path(path);
                float base = s.yMin < 0 && s.yMax > 0 ? py(0) : s.yMin >= 0 ? content.bottom : content.top;
                fill.lineTo(px(v.get(v.size() - 1).x), base);
                fill.lineTo(px(v.get(0).x), base);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(s.mFillColor);
                // The fill alpha is fixed at 85 here, while the real LineDataSet takes it from
                // setFillAlpha, which defaults to 85.
                paint.setAlpha(85);
                c.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(s.color);
            paint.setStrokeWidth(s.lineWidth * dp);
            c.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : v) {
                float x = px(e.x), y = py(e.y);
                if (s.drawCircles) {
                    paint.setColor(s.circleColor); c.drawCircle(x, y, 4 * dp, paint);
                    paint.setColor(Color.WHITE); c.drawCircle(x, y, 2 * dp, paint);
                }
                if (s.mDrawValues) { paint.setColor(s.valueTextColor); c.drawText(value(s, e.y), x, y - 6 * dp, paint); }
            }
        }
    }
}
