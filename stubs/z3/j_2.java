// Stand-in for the ads SDK's LoadAdError.
package z3;

public final class j_2 extends a_2 {
    public j_2(String message) {
        super(message);
    }
}
