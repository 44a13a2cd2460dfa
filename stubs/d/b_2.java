// Stand-in for the Maps SDK holder of the bitmap descriptor factory.
package d;

public final class b_2 {
    public static l4.g_2 E = new l4.g_2();
}
