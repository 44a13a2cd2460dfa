// Stand-in for MPAndroidChart Highlight (only passed through to the marker)
package com.github.mikephil.charting.highlight;

public class Highlight {
}
