// Stand-in for the ads SDK's AdListener: d = loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void d() {}
}
