/* Stand-in for kotlinx.coroutines' CompletableDeferred.complete; only dead code names it, nothing runs it. */
package jobs;

public interface Job {
    boolean complete(Object value);
}
