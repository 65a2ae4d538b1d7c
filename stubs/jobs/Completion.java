/* Stand-in for kotlinx.coroutines' CompletableDeferred as seen by its caller (a type only); only dead code names it, nothing runs it. */
package jobs;

public interface Completion {
}
