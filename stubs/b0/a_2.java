// Stand-in for the left-axis formatter of Sortby_Weekly's bar chart: a chart value formatter (decompiler placed it in this package); shows megabytes
package b0;

public class a_2 extends d3.c_2 {
    @Override
    public String h(float value) { return super.h(value) + " MB"; }
}
