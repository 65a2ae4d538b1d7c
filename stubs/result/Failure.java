/* Stand-in for kotlin.Result.Failure; only dead code names it, nothing runs it. */
package result;

public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
