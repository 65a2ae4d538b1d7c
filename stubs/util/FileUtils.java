/* Stand-in for kotlin.TuplesKt.to. */
package util;

public final class FileUtils {
    private FileUtils() {}

    public static kotlin.Pair pair(Object first, Object second) {
        return kotlin.TuplesKt.to(first, second);
    }
}
