/* Stand-in for kotlin.ResultKt: createFailure and throwOnFailure. */
package results;

public final class Errors {
    private Errors() {}

    public static core.FailureResult createFailure(Throwable exception) {
        return new core.FailureResult(exception);
    }

    /**
     * Unlike kotlin's, throws only for core.FailureResult, not Result.Failure.
     */
    public static void throwOnFailure(Object result) {
        if (result instanceof core.FailureResult) rethrow(((core.FailureResult) result).exception);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
