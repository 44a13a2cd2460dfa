// Stand-in for MPAndroidChart AxisBase: formatter f, granularity p/q, draw flags r grid, s axis line, t labels, u centred labels
package b3;

public class a_2 extends b_2 {
    public d3.c_2 f;
    public float p = 1f;
    public boolean q, r = true, s = true, t = true, u;
    public boolean hasMin, hasMax;
    public float min, max;

    public void g(float v) { hasMin = true; min = v; }

    public void f(float v) { hasMax = true; max = v; }

    public String label(float v) { return (f != null ? f : d3.c_2.DEFAULT).h(v); }
}
