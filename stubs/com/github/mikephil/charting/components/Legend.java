// Stand-in for MPAndroidChart Legend (R8-unboxed enums: mHorizontalAlignment 1 LEFT 2 CENTER 3 RIGHT, mVerticalAlignment 1 TOP 2 CENTER 3 BOTTOM, mOrientation 1 HORIZONTAL 2 VERTICAL)
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public int mHorizontalAlignment = 1, mVerticalAlignment = 3, mOrientation = 1;
    public boolean mDrawInside, mWordWrapEnabled;
}
