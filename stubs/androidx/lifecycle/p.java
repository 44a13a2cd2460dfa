// Stand-in for the x-axis formatter of N_ChartSignalCompare (decompiler placed it in this package): sample number
package androidx.lifecycle;

public class p extends d3.c_2 {
    @Override
    public String h(float value) { return String.valueOf(Math.round(value)); }
}
