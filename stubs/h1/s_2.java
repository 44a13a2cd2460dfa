// Stand-in for the Maps SDK BitmapDescriptor.
package h1;

public final class s_2 {
    public final f4.b_2 a;

    public s_2(f4.b_2 a) {
        this.a = a;
    }
}
