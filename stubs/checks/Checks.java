/* Stand-in for kotlin.jvm.internal.Intrinsics (name or message first). */
package checks;

/**
 * Messages omit the method Intrinsics names; stack traces are not trimmed.
 */
public final class Checks {
    private Checks() {}

    public static void checkNotNullParameter(String name, Object value) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    public static void throwUninitialized(String name) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }
}
