/* Stand-in for an outlined string concatenation. */
package support;

public final class Strings {
    private Strings() {}

    public static StringBuilder concat(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static String logValue(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
