// Stand-in for the ads SDK's AdRequest.
package z3;

public final class e {
    public final app.ads.client.k2_2 a = new app.ads.client.k2_2();

    public e(a_2 builder) {
    }

    public static final class a_2 {
    }
}
