/* Stand-in for kotlin.Result.exceptionOrNull; only dead code names it, nothing runs it. */
package result;

public final class Results {
    private Results() {}

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }
}
