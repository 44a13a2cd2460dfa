// Stand-in for MPAndroidChart Description: text drawn at the chart's bottom right
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    public String text = "";
}
