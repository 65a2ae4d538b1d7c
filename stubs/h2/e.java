/* Stand-in for kotlin.Result.Failure: a failed result holding its exception. */
package h2;

public final class e {
    public final Throwable a;

    public e(Throwable exception) {
        this.a = exception;
    }
}
