// Stand-in for MPAndroidChart CandleEntry (only tested with instanceof)
package c3;

public class h_2 extends k_2 {
    public h_2(float x, float y) { super(x, y); }
}
