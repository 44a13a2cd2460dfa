// Stand-in for MPAndroidChart CandleEntry (only tested with instanceof)
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    public CandleEntry(float x, float y) { super(x, y); }
}
