/* Stand-in for kotlin.text.StringsKt.replace (without its ignoreCase argument). */
package text;

public final class StringUtils {
    private StringUtils() {}

    public static String replace(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }
}
