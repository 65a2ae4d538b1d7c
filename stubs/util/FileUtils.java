/* Stand-in for kotlin.TuplesKt.to. */
package util;

public final class FileUtils {
    private FileUtils() {}

    public static model.FileResult pair(Object first, Object second) {
        return new model.FileResult(first, second);
    }
}
