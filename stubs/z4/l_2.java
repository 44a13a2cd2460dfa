// Stand-in for the ads SDK's main-thread precondition.
package z4;

public final class l_2 {
    public static void d(String message) {
    }
}
