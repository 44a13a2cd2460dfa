// Stand-in for the ads SDK's native ad: a blank ad.
package com.google.android.gms.internal.ads;

public final class kx {
}
