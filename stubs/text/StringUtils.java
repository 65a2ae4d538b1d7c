/* Stand-in for kotlin.text.StringsKt: replace and isBlank. */
package text;

public final class StringUtils {
    private StringUtils() {}

    public static String replace(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean isBlank(String text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
