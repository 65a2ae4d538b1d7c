/* Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda as the app's compiled lambdas use it. */
package continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Arity is ignored, and resumeWith forwards without running invokeSuspend, unlike the library
 * class.
 */
public abstract class SuspendLambda implements Continuation<Object> {
    private final Continuation<Object> completion;

    public SuspendLambda(int arity, Continuation completion) {
        this.completion = completion;
    }

    public abstract Continuation create(Object value, Continuation completion);

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        completion.resumeWith(result);
    }
}
