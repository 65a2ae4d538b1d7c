/* Stand-in for kotlin.jvm.internal.Intrinsics under its obfuscated name (name/message first). */
package v2;

public final class h_2 {
    private h_2() {}

    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void b(Object value) {
        if (value == null) throw new NullPointerException();
    }

    public static void d(String expression, Object value) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    /**
     * Kotlin's own message also names the class and method; this stub gives only the parameter
     * name.
     */
    public static void e(String name, Object value) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
}
