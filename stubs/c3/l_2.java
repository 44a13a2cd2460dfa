// Stand-in for MPAndroidChart LineData
package c3;

import java.util.List;

public class l_2 extends i_2<m_2> {
    public l_2() { super(); }

    public l_2(List<m_2> sets) { super(sets); }
}
