// Stand-in for MPAndroidChart YAxis, with its AxisDependency enum
package b3;

public class j_2 extends b3.a_2 {
    public enum a_2 { LEFT, RIGHT }

    public final a_2 side;

    public j_2(a_2 side) { this.side = side; }
}
