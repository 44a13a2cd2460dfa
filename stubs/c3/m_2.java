// Stand-in for MPAndroidChart LineDataSet: x fill colour, A draw filled, B mode (1 LINEAR, 2 STEPPED, 3 CUBIC_BEZIER), G cubic intensity
package c3;

import java.util.List;

public class m_2 extends d_2<k_2> {
    public b3.j_2.a_2 d = b3.j_2.a_2.LEFT;
    public float i = 8f, G = 0.2f;
    public boolean j = true, A;
    public int x = android.graphics.Color.rgb(140, 234, 255), B = 1;
    public int circleColor = android.graphics.Color.rgb(140, 234, 255);
    public float lineWidth = 1f;
    public boolean drawCircles = true;

    public m_2(String label, List<k_2> values) { super(label, values); }

    public void s0() { drawCircles = false; }

    public void t0(int c) { circleColor = c; }

    public void u0(float w) { lineWidth = w; }
}
