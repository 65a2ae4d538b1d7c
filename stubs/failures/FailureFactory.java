/* Stand-in for kotlin.ResultKt.createFailure; only dead code names it, nothing runs it. */
package failures;

import result.Failure;

public final class FailureFactory {
    private FailureFactory() {}

    public static Object createFailure(Throwable exception) {
        return new Failure(exception);
    }
}
