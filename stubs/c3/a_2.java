// Stand-in for MPAndroidChart BarData: j bar width, j() group width, group() lays the sets' bars side by side
package c3;

import java.util.ArrayList;
import java.util.Arrays;

public class a_2 extends i_2<g3.a_2> {
    public static final float GROUP_SPACE = 0.2f, BAR_SPACE = 0f;
    public float j = 0.85f;

    public a_2(g3.a_2... sets) { super(new ArrayList<>(Arrays.asList(sets))); }

    public float j() { return d() * (j + BAR_SPACE) + GROUP_SPACE; }

    public void group(float fromX) {
        int max = 0;
        for (g3.a_2 s : i) max = Math.max(max, ((b_2) s).values.size());
        float interval = j();
        for (int n = 0; n < max; n++) {
            float start = fromX;
            fromX += GROUP_SPACE / 2;
            for (g3.a_2 s : i) {
                fromX += BAR_SPACE / 2 + j / 2;
                b_2 set = (b_2) s;
                if (n < set.values.size()) set.values.get(n).x = fromX;
                fromX += j / 2 + BAR_SPACE / 2;
            }
            fromX += GROUP_SPACE / 2;
            fromX += interval - (fromX - start);
        }
        a();
    }
}
