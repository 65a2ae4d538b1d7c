/* Stand-in for kotlin.coroutines.CoroutineContext: holds the real context. */
package context;

import kotlin.coroutines.CoroutineContext;

public final class ContinuationHandle {
    public final CoroutineContext real;

    public ContinuationHandle(CoroutineContext real) {
        this.real = real;
    }
}
