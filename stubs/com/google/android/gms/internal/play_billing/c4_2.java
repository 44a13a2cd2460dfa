// Stand-in for the billing library's shaded ImmutableList (p = copyOf).
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;

public final class c4_2 extends ArrayList<Object> {
    public static c4_2 p(Collection<?> items) {
        // Mutable and accepts nulls here, unlike Guava's ImmutableList.copyOf, which throws on a
        // null element.
        c4_2 list = new c4_2();
        list.addAll(items);
        return list;
    }
}
