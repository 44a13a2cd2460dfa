// Stand-in for MPAndroidChart LargeValueFormatter: 1500 -> "1.5k"
package d3;

import java.text.DecimalFormat;

public class e extends c_2 {
    @Override
    public String h(float value) {
        String[] suffix = {"", "k", "m", "b", "t"};
        double v = Math.abs(value);
        int n = 0;
        while (v >= 1000 && n < suffix.length - 1) { v /= 1000; n++; }
        return new DecimalFormat("###.#").format(Math.signum(value) * v) + suffix[n];
    }
}
