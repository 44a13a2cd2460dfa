// Stand-in for Guava's ImmutableList factory (m = of(element)).
package d7;

import java.util.Collections;

public final class c_2 {
    public static d_2 m(Object element) {
        // Accepts a null element, unlike Guava's ImmutableList.of, which throws on null.
        return new d_2(Collections.singletonList(element));
    }
}
