// Stand-in for the ads SDK's AdError.
package z3;

public class a_2 {
    public final String q;

    public a_2(String message) {
        q = message;
    }
}
