// Stand-in for MPAndroidChart Description: text drawn at the chart's bottom right
package b3;

public class c_2 extends b_2 {
    public String f = "";
}
