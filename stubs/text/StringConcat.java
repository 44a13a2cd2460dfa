// Stand-in for the compiler's outlined string concatenation helpers: a prefix or builder, a number, a suffix.
package text;

public final class StringConcat {
    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    public static String concat(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
