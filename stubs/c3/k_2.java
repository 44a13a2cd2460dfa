// Stand-in for MPAndroidChart Entry: one (x, y) point; a() is getY
package c3;

public class k_2 {
    public float x, y;

    public k_2(float x, float y) { this.x = x; this.y = y; }

    public float a() { return y; }
}
