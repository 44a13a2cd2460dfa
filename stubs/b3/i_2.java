// Stand-in for MPAndroidChart XAxis: F position (1 TOP, 2 BOTTOM, 3 BOTH_SIDED, 4 TOP_INSIDE, 5 BOTTOM_INSIDE), E label rotation
package b3;

public class i_2 extends b3.a_2 {
    public int F = 1;
    public float E;
}
