/* Stand-in for Result.exceptionOrNull. */
package h2;

public final class f_2 {
    private f_2() {}

    public static Throwable a(Object result) {
        return result instanceof e ? ((e) result).a : null;
    }
}
