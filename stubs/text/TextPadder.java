// Stand-in for an outlined string helper: appends the number and the suffix.
package text;

public final class TextPadder {
    public static String pad(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
