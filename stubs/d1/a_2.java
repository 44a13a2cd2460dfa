// Stand-in for the compiler's outlined string concatenation helper.
package d1;

public final class a_2 {
    public static String a(String prefix, int value) {
        return prefix + value;
    }
}
