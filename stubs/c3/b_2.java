// Stand-in for MPAndroidChart BarDataSet
package c3;

import java.util.List;

public class b_2 extends d_2<c_2> implements g3.a_2 {
    public b_2(String label, List<c_2> values) { super(label, values); }
}
