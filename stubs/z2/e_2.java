// Stand-in for the ads SDK's AdRequest (z2 snapshot), built from its Builder a_2.
package z2;

public final class e_2 {
    public e_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
