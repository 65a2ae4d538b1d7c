/* Stand-in for merged Kotlin statics: setOf and closeFinally. */
package i2;

import java.io.Closeable;
import java.util.Set;

public final class x_2 {
    private x_2() {}

    @SafeVarargs
    public static <T> Set<T> J(T... items) {
        return kotlin.collections.SetsKt.setOf(items);
    }

    public static void i(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
