// Stand-in for the Maps SDK map-ready callback wrapper.
package o4;

public final class f_2 {
    public final c_2 a;

    public f_2(c_2 a) {
        this.a = a;
    }
}
