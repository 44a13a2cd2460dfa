// Stand-in for the ads SDK's AdRequest and its Builder: field a = the internal request data it carries.
package com.google.android.gms.ads;

public final class AdRequest {
    public final app.ads.client.k2_2 a = new app.ads.client.k2_2();

    public AdRequest(Builder builder) {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
