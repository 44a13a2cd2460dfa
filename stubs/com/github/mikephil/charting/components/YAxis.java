// Stand-in for MPAndroidChart YAxis, with its AxisDependency enum
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public final AxisDependency side;

    public YAxis(AxisDependency side) { this.side = side; }
}
