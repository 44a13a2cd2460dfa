// Stand-in for the ads SDK's AdRequest (readable name).
package ads;

public final class NativeAdRequest {
    public NativeAdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
