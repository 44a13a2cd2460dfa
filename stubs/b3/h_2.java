// Stand-in for MPAndroidChart MarkerView: inflates layout "custom_marker_view" and lays it out on refresh
package b3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

public class h_2 extends RelativeLayout {
    public a3.a_2 chart;

    public h_2(Context context) {
        super(context);
        int id = context.getResources().getIdentifier("custom_marker_view", "layout", context.getPackageName());
        if (id != 0) {
            View v = LayoutInflater.from(context).inflate(id, this);
            v.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            layoutSelf();
        }
    }

    public void a(c3.k_2 e, e3.c_2 h) { layoutSelf(); }

    public j3.c_2 getOffset() { return new j3.c_2(0, 0); }

    public void setChartView(a3.a_2 chart) { this.chart = chart; }

    private void layoutSelf() {
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(spec, spec);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
