/* Stand-in for kotlin.ResultKt under its obfuscated names: Q is throwOnFailure, q is createFailure. */
package V2;

public final class B_2 {
    private B_2() {}

    public static void Q(Object result) {
        if (result instanceof h2.e) rethrow(((h2.e) result).a);
    }

    public static Object q(Throwable exception) {
        return new h2.e(exception);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
