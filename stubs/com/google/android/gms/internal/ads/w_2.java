// Stand-in for the x-axis formatter of Main_DataUsage's line chart (decompiler placed it in this package): whole positions
package com.google.android.gms.internal.ads;

public class w_2 extends d3.c_2 {
    @Override
    public String h(float value) { return String.valueOf(Math.round(value)); }
}
