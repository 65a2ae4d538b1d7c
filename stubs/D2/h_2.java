/* Stand-in for StringsKt.trim(CharSequence).toString(). */
package D2;

public final class h_2 {
    private h_2() {}

    public static String E0(String text) {
        return kotlin.text.StringsKt.trim((CharSequence) text).toString();
    }
}
