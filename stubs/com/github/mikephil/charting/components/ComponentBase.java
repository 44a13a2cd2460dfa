// Stand-in for MPAndroidChart ComponentBase: the enabled flag of axes, legend and description
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    public boolean mEnabled = true;
}
