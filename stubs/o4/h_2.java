// Stand-in for the Maps SDK fragment delegate helper: a is the created delegate, h the waiting callbacks.
package o4;

import java.util.ArrayList;
import java.util.List;

public final class h_2 {
    public f4.c_2 a;
    public final List<c_2> h = new ArrayList<>();
}
