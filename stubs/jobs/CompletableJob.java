/* Stand-in for kotlinx.coroutines' CompletableDeferred; only dead code names it, nothing runs it. */
package jobs;

public interface CompletableJob extends Job, Completion {
}
