// Stand-in for MPAndroidChart MarkerView: inflates layout "custom_marker_view" and lays it out on refresh
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {
    public BarLineChartBase chart;

    public MarkerView(Context context) {
        super(context);
        // Found by a fixed name here; the real constructor takes a layout id.
        int id = context.getResources().getIdentifier("custom_marker_view", "layout", context.getPackageName());
        if (id != 0) {
            View v = LayoutInflater.from(context).inflate(id, this);
            v.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            layoutSelf();
        }
    }

    public void refreshContent(Entry e, Highlight h) { layoutSelf(); }

    public MPPointF getOffset() { return new MPPointF(0, 0); }

    public void setChartView(BarLineChartBase chart) { this.chart = chart; }

    private void layoutSelf() {
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(spec, spec);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
