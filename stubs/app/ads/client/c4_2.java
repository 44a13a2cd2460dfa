// Stand-in for the ads SDK's ad size parcel.
package app.ads.client;

public final class c4_2 {
    public static c4_2 w() {
        return new c4_2();
    }
}
