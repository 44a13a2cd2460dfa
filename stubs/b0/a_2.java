// Stand-in for the left-axis formatter of Sortby_Weekly's bar chart: a chart value formatter (decompiler placed it in this package); shows megabytes
package b0;

public class a_2 extends com.github.mikephil.charting.formatter.ValueFormatter {
    @Override
    public String getFormattedValue(float value) { return super.getFormattedValue(value) + " MB"; }
}
