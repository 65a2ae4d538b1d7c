/* Stand-in for kotlin.jvm.internal.Intrinsics (name or message first). */
package runtime;

public final class Checks {
    private Checks() {}

    public static void checkParam(String name, Object value) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }

    /**
     * This stub's message is only the name followed by "must not be null"; Kotlin's own message
     * also names the class and method.
     */
    public static void checkNotNullParameter(String name, Object value) {
        checkParam(name, value);
    }

    public static void checkValue(String expression, Object value) {
        checkParam(expression, value);
    }

    public static void checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
