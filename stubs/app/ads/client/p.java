// Stand-in for the ads SDK's client API holder.
package app.ads.client;

public final class p {
    public static final p f = new p();
    public final g4.n b = new g4.n();
}
