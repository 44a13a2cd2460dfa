// Stand-in for MPAndroidChart Legend (R8-unboxed enums: g horizontal 1 LEFT 2 CENTER 3 RIGHT, h vertical 1 TOP 2 CENTER 3 BOTTOM, i orientation 1 HORIZONTAL 2 VERTICAL)
package b3;

public class e extends b_2 {
    public int g = 1, h = 3, i = 1;
    public boolean j, u;
}
