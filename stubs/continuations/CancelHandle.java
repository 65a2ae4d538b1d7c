/* Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl: invokeSuspend may throw. */
package continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * resumeWith skips invokeSuspend and forwards the result, unlike ContinuationImpl.
 */
public abstract class CancelHandle implements kotlin.coroutines.Continuation<Object> {
    private final Continuation<Object> completion;

    public CancelHandle(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result) throws Exception;

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        completion.resumeWith(result);
    }
}
