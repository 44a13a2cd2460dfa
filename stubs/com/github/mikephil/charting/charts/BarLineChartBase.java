// Stand-in for MPAndroidChart BarLineChartBase/Chart: a View drawing grid, axes, data, legend and description on a Canvas
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.components.Legend;

public abstract class BarLineChartBase extends View {
    public long totalTime, drawCycles;
    protected ChartData<?> data;
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT), axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    public MarkerView marker;
    /**
     * The grid background is on by default here and off in the library. The touch, drag, zoom and
     * pinch flags are only stored, since this stub handles no gestures.
     */
    public boolean drawGridBackground = true, drawBorders, touchEnabled = true, dragEnabled = true, scaleEnabled = true, pinchZoom;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float dp;
    protected final RectF content = new RectF();
    protected float xMin, xMax, yMin, yMax;

    public BarLineChartBase(Context context) { this(context, null); }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = context.getResources().getDisplayMetrics().density;
    }

    public void setData(ChartData<?> d) { data = d; if (d != null) d.calcMinMax(); invalidate(); }

    public ChartData<?> getData() { return data; }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public void setDrawGridBackground(boolean b) { drawGridBackground = b; }

    public void setDrawBorders(boolean b) { drawBorders = b; }

    public void setTouchEnabled(boolean b) { touchEnabled = b; }

    public void setDragEnabled(boolean b) { dragEnabled = b; }

    public void setScaleEnabled(boolean b) { scaleEnabled = b; }

    public void setPinchZoom(boolean b) { pinchZoom = b; }

    /**
     * The marker is stored but never drawn here; the library draws it at a highlighted entry.
     */
    public void setMarker(MarkerView m) { marker = m; }

    /** Recomputes the data's ranges and redraws. */
    public void notifyDataSetChanged() { if (data != null) data.calcMinMax(); invalidate(); }

    protected float xPad() { return 0f; }

    protected abstract void drawData(Canvas c);

    protected float px(float x) { return content.left + (x - xMin) / (xMax - xMin) * content.width(); }

    protected float py(float y) { return content.bottom - (y - yMin) / (yMax - yMin) * content.height(); }

    protected String value(DataSet<?> s, float v) { return (s.formatter != null ? s.formatter : ValueFormatter.DEFAULT).getFormattedValue(v); }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        float w = getWidth(), h = getHeight(), text = 10 * dp, line = text * 1.4f;
        paint.setTextSize(text);
        paint.setStyle(Paint.Style.FILL);
        if (data == null || data.getDataSetCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            c.drawText("No chart data available.", w / 2, h / 2, paint);
            return;
        }
        boolean has = data.hasEntries();
        xMin = xAxis.hasMin ? xAxis.min : (has ? data.xMin : 0) - xPad();
        xMax = xAxis.hasMax ? xAxis.max : (has ? data.xMax : 1) + xPad();
        if (xMax <= xMin) { xMin -= 0.5f; xMax = xMin + 1f; }
        // One y range serves both axes here; the library scales each axis from the data sets bound
        // to it.
        YAxis ya = axisLeft.mEnabled ? axisLeft : axisRight;
        float lo = has ? data.yMin : 0, hi = has ? data.yMax : 1;
        if (hi - lo == 0) { hi += 1; lo -= 1; }
        float range = hi - lo;
        lo = ya.hasMin ? ya.min : lo - range * 0.1f;
        hi = ya.hasMax ? ya.max : hi + range * 0.1f;
        if (hi <= lo) hi = lo + 1;
        yMin = lo; yMax = hi;

        List<List<Integer>> rows = legendRows(w, text);
        float legendH = legend.mEnabled && !legend.mDrawInside && legend.mVerticalAlignment != 2 ? rows.size() * line + 4 * dp : 0;
        boolean xOn = xAxis.mEnabled && xAxis.mDrawLabels, xTop = xOn && xAxis.mPosition != 2 && xAxis.mPosition != 5, xBottom = xOn && xAxis.mPosition != 1 && xAxis.mPosition != 4;
        float xLabelH = xAxis.mLabelRotationAngle != 0 ? line * 2.5f : line;
        float left = 8 * dp, right = w - 8 * dp, top = 8 * dp, bottom = h - 8 * dp;
        if (legend.mVerticalAlignment == 1) top += legendH; else bottom -= legendH;
        if (xTop) top += xLabelH;
        if (xBottom) bottom -= xLabelH;
        if (axisLeft.mEnabled && axisLeft.mDrawLabels) left += yLabelWidth(axisLeft) + 4 * dp;
        if (axisRight.mEnabled && axisRight.mDrawLabels) right -= yLabelWidth(axisRight) + 4 * dp;
        content.set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));

        if (drawGridBackground) { paint.setColor(Color.rgb(240, 240, 240)); c.drawRect(content, paint); }
        paint.setStrokeWidth(dp);
        paint.setColor(Color.LTGRAY);
        float step = xStep();
        for (YAxis ax : new YAxis[]{axisLeft, axisRight}) {
            if (!ax.mEnabled) continue;
            // Six evenly spaced values here; the library rounds the interval and honours its label
            // count.
            for (int k = 0; k <= 5; k++) {
                float v = yMin + k * (yMax - yMin) / 5, y = py(v);
                if (ax.mDrawGridLines) { paint.setColor(Color.LTGRAY); c.drawLine(content.left, y, content.right, y, paint); }
                if (ax.mDrawLabels) {
                    paint.setColor(Color.DKGRAY);
                    boolean l = ax == axisLeft;
                    paint.setTextAlign(l ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    c.drawText(ax.label(v), l ? content.left - 4 * dp : content.right + 4 * dp, y + text / 3, paint);
                }
            }
            if (ax.mDrawAxisLine) {
                paint.setColor(Color.GRAY);
                float x = ax == axisLeft ? content.left : content.right;
                c.drawLine(x, content.top, x, content.bottom, paint);
            }
        }
        if (xAxis.mEnabled) {
            for (float k = (float) Math.ceil(xMin / step) * step; k <= xMax + 1e-4f; k += step) {
                float at = xAxis.mCenterAxisLabels ? k + step / 2 : k;
                if (at > xMax + 1e-4f) break;
                float x = px(at);
                if (xAxis.mDrawGridLines) { paint.setColor(Color.LTGRAY); c.drawLine(x, content.top, x, content.bottom, paint); }
                if (!xAxis.mDrawLabels) continue;
                paint.setColor(Color.DKGRAY);
                String s = xAxis.label(k);
                if (xTop) drawXLabel(c, s, x, content.top - 4 * dp, true);
                if (xBottom) drawXLabel(c, s, x, content.bottom + 4 * dp + text, false);
            }
            if (xAxis.mDrawAxisLine) {
                paint.setColor(Color.GRAY);
                if (xAxis.mPosition != 2 && xAxis.mPosition != 5) c.drawLine(content.left, content.top, content.right, content.top, paint);
                if (xAxis.mPosition != 1 && xAxis.mPosition != 4) c.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            }
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE); paint.setColor(Color.BLACK);
            c.drawRect(content, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        c.save();
        c.clipRect(content.left - 2 * dp, content.top - text * 1.5f, content.right + 2 * dp, content.bottom + 2 * dp);
        paint.setTextAlign(Paint.Align.CENTER);
        drawData(c);
        c.restore();
        if (legend.mEnabled) drawLegend(c, rows, w, h, text, line, legendH);
        if (description.mEnabled && description.text != null && !description.text.isEmpty()) {
            paint.setColor(Color.BLACK); paint.setTextAlign(Paint.Align.RIGHT);
            c.drawText(description.text, w - 8 * dp, h - 8 * dp, paint);
        }
    }

    private float xStep() {
        float step = xAxis.mGranularity > 0 ? xAxis.mGranularity : 1f;
        // Doubles the step until at most ten labels fit; the library derives a rounded interval
        // from its label count instead.
        if (!xAxis.mGranularityEnabled) while ((xMax - xMin) / step > 10) step *= 2;
        return step;
    }

    private float yLabelWidth(YAxis ax) {
        float m = 0;
        for (int k = 0; k <= 5; k++) m = Math.max(m, paint.measureText(ax.label(yMin + k * (yMax - yMin) / 5)));
        return m;
    }

    private void drawXLabel(Canvas c, String s, float x, float y, boolean top) {
        if (xAxis.mLabelRotationAngle == 0) { paint.setTextAlign(Paint.Align.CENTER); c.drawText(s, x, y, paint); return; }
        c.save();
        c.rotate(-xAxis.mLabelRotationAngle, x, y);
        paint.setTextAlign(top ? Paint.Align.LEFT : Paint.Align.RIGHT);
        c.drawText(s, x, y, paint);
        c.restore();
    }

    private List<List<Integer>> legendRows(float w, float text) {
        List<List<Integer>> rows = new ArrayList<>();
        List<Integer> row = new ArrayList<>();
        float used = 0;
        for (int n = 0; n < data.getDataSetCount(); n++) {
            float iw = text + 6 * dp + paint.measureText(label(n)) + 12 * dp;
            if (!row.isEmpty() && (legend.mOrientation == 2 || (legend.mWordWrapEnabled && used + iw > w - 16 * dp))) { rows.add(row); row = new ArrayList<>(); used = 0; }
            row.add(n);
            used += iw;
        }
        if (!row.isEmpty()) rows.add(row);
        return rows;
    }

    private String label(int n) { String l = ((DataSet<?>) data.getDataSetByIndex(n)).label; return l != null ? l : ""; }

    private void drawLegend(Canvas c, List<List<Integer>> rows, float w, float h, float text, float line, float legendH) {
        float y = legend.mVerticalAlignment == 1 ? 8 * dp : legend.mVerticalAlignment == 2 ? (h - rows.size() * line) / 2 : h - 8 * dp - legendH + 4 * dp;
        if (legend.mDrawInside) y = legend.mVerticalAlignment == 1 ? content.top + 4 * dp : legend.mVerticalAlignment == 3 ? content.bottom - rows.size() * line : y;
        paint.setTextAlign(Paint.Align.LEFT);
        for (List<Integer> row : rows) {
            float width = 0;
            for (int n : row) width += text + 6 * dp + paint.measureText(label(n)) + 12 * dp;
            float x = legend.mHorizontalAlignment == 1 ? 8 * dp : legend.mHorizontalAlignment == 2 ? (w - width) / 2 : w - 8 * dp - width;
            for (int n : row) {
                paint.setColor(((DataSet<?>) data.getDataSetByIndex(n)).color);
                c.drawRect(x, y + (line - text) / 2, x + text * 0.8f, y + (line - text) / 2 + text * 0.8f, paint);
                x += text + 6 * dp;
                paint.setColor(Color.BLACK);
                c.drawText(label(n), x, y + text, paint);
                x += paint.measureText(label(n)) + 12 * dp;
            }
            y += line;
        }
    }
}
