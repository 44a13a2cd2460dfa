// Stand-in for the old ads SDK's AdRequest: field a = the request it carries; d_2.a = its Builder.
package b.c.b.a.a;

public final class d_2 {
    public final Object a = new Object();

    public static final class a {
        public d_2 a() {
            return new d_2();
        }
    }
}
