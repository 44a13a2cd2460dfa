// Stand-in for MPAndroidChart IBarDataSet
package g3;

public interface a_2 {
}
