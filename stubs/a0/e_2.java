// Stand-in for the Maps SDK holder of the camera update factory.
package a0;

public final class e_2 {
    public static p4.a_2 g = new p4.a_2();
}
