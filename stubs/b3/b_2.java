// Stand-in for MPAndroidChart ComponentBase: the enabled flag of axes, legend and description
package b3;

public abstract class b_2 {
    public boolean a = true;
}
