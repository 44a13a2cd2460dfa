// Stand-in for the ads SDK's background executor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class q30 {
    public static final Executor b = Executors.newSingleThreadExecutor();
}
