// Stand-in for the billing library's shaded empty ImmutableList (s).
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class b_2 {
    public static final List s = Collections.EMPTY_LIST;
}
