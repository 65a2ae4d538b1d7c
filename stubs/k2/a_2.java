/* Stand-in for merged Kotlin statics: closeFinally for AutoCloseable and compareValues. */
package k2;

public final class a_2 {
    private a_2() {}

    public static void n(AutoCloseable closeable, Throwable cause) {
        kotlin.jdk7.AutoCloseableKt.closeFinally(closeable, cause);
    }

    public static int p(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
