// Stand-in for the ads SDK's AdSize.
package z3;

public final class f_2 {
    public static final f_2 k = new f_2(-3, -4);
    public final int width;
    public final int height;
    public boolean d;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
