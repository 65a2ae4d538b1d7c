/* Stand-in for kotlinx.coroutines.CoroutineScope built from a context. */
package scopes;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineScope implements kotlinx.coroutines.CoroutineScope {
    private final CoroutineContext context;

    public CoroutineScope(context.ContinuationHandle handle) {
        this.context = handle.real;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
