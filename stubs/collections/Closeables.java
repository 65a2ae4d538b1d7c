/* Stand-in for CoroutineContext.plus: the job joined with the dispatcher. */
package collections;

public final class Closeables {
    private Closeables() {}

    public static context.ContinuationHandle createScope(coroutines.CoroutineContextHolder job, Object dispatcher) {
        kotlin.coroutines.CoroutineContext element = dispatcher instanceof dispatchers.CoroutineDispatcher
                ? ((dispatchers.CoroutineDispatcher) dispatcher).real : (kotlin.coroutines.CoroutineContext) dispatcher;
        return new context.ContinuationHandle(job.real.plus(element));
    }
}
