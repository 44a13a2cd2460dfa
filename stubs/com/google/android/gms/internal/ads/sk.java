// Stand-in for an ads SDK flag.
package com.google.android.gms.internal.ads;

public final class sk {
}
