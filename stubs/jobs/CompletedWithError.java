/* Stand-in for kotlinx.coroutines' CompletedExceptionally; only dead code names it, nothing runs it. */
package jobs;

public class CompletedWithError {
    public final Throwable cause;
    public final boolean handled;

    public CompletedWithError(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }
}
