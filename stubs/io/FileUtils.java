/* Stand-in for kotlin.io.FilesKt: writeText and deleteRecursively. */
package io;

import java.io.File;

public final class FileUtils {
    private FileUtils() {}

    public static void writeText(File file, String text) {
        kotlin.io.FilesKt.writeText(file, text, kotlin.text.Charsets.UTF_8);
    }

    public static boolean delete(File file) {
        return kotlin.io.FilesKt.deleteRecursively(file);
    }
}
