// Stand-in for the consent SDK's ConsentRequestParameters.
package com.google.android.ump;

public final class ConsentRequestParameters {
    public final boolean underAge;

    public ConsentRequestParameters(Builder builder) {
        underAge = builder.tagForUnderAgeOfConsent;
    }

    public static final class Builder {
        public boolean tagForUnderAgeOfConsent;
    }
}
