// Stand-in for a compiler-outlined string helper: appends a number and a suffix.
package textutil;

public final class TextPadder {
    public static String concat(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
