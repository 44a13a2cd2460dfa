// Stand-in for MPAndroidChart BarEntry
package c3;

public class c_2 extends k_2 {
    public c_2(float x, float y) { super(x, y); }
}
