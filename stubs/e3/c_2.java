// Stand-in for MPAndroidChart Highlight (only passed through to the marker)
package e3;

public class c_2 {
}
