// Stand-in for the consent SDK's privacy-options status lookup.
package c7;

public final class e {
    public static String f(String status) {
        return status;
    }
}
