// Stand-in for the R8-outlined string concatenation helper: a(s, i) gives s followed by i.
package d1;

public final class a_2 {
    public static String a(String s, int i) {
        return s + i;
    }
}
