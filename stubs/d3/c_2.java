// Stand-in for MPAndroidChart ValueFormatter: h(value) is getFormattedValue
package d3;

import java.util.Locale;

public class c_2 {
    public static final c_2 DEFAULT = new c_2();

    public String h(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.US, "%.1f", value);
    }
}
