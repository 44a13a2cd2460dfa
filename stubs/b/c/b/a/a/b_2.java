// Stand-in for the old ads SDK's AdListener: d = loaded.
package b.c.b.a.a;

public abstract class b_2 {
    public void d() {}
}
