// Stand-in for MPAndroidChart MPPointF
package j3;

public class c_2 {
    public float x, y;

    public c_2(float x, float y) { this.x = x; this.y = y; }
}
