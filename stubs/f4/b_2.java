// Stand-in for the Play services object wrapper: a holds the wrapped value.
package f4;

public final class b_2 {
    public final Object a;

    public b_2(Object a) {
        this.a = a;
    }
}
