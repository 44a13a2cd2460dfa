// Stand-in for MPAndroidChart XAxis: mPosition (R8-unboxed: 1 TOP, 2 BOTTOM, 3 BOTH_SIDED, 4 TOP_INSIDE, 5 BOTTOM_INSIDE), mLabelRotationAngle
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public int mPosition = 1;
    public float mLabelRotationAngle;
}
