// Stand-in for the left-axis formatter of SortbyDay's bar chart: a chart value formatter (decompiler placed it in this package); shows megabytes
package androidx.lifecycle;

public class g0_2 extends d3.c_2 {
    @Override
    public String h(float value) { return super.h(value) + " MB"; }
}
