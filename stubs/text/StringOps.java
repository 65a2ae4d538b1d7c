/* Stand-in for kotlin.text.StringsKt.split(CharSequence, String...). */
package text;

import java.util.List;

public final class StringOps {
    private StringOps() {}

    /**
     * Fixes ignoreCase false, limit 0.
     */
    public static List<String> split(String text, String[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }
}
