// Stand-in for MPAndroidChart IndexAxisValueFormatter (decompiler placed it here): label i for position i
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class ua1 extends d3.c_2 {
    public final List<String> labels;

    public ua1(ArrayList<String> labels) { this.labels = labels != null ? labels : new ArrayList<>(); }

    @Override
    public String h(float value) {
        int index = Math.round(value);
        return index >= 0 && index < labels.size() && index == (int) value ? labels.get(index) : "";
    }
}
