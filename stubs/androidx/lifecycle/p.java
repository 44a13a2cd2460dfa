// Stand-in for the x-axis formatter of N_ChartSignalCompare (decompiler placed it in this package): sample number
package androidx.lifecycle;

public class p extends com.github.mikephil.charting.formatter.ValueFormatter {
    @Override
    public String getFormattedValue(float value) { return String.valueOf(Math.round(value)); }
}
