/* Stand-in for StringsKt.toLongOrNull. */
package D2;

public final class o_2 {
    private o_2() {}

    public static Long j0(String text) {
        return kotlin.text.StringsKt.toLongOrNull(text);
    }
}
