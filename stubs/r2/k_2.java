/* Stand-in for kotlin.io.FilesKt.readBytes. */
package r2;

import java.io.File;

public final class k_2 {
    private k_2() {}

    public static byte[] b0(File file) {
        return kotlin.io.FilesKt.readBytes(file);
    }
}
