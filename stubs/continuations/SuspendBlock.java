/* Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda as the demo loader uses it. */
package continuations;

import kotlin.coroutines.CoroutineContext;

/**
 * resumeWith forwards the result to completion without running invokeSuspend, unlike
 * SuspendLambda.
 */
public abstract class SuspendBlock implements kotlin.coroutines.Continuation<Object> {
    private final kotlin.coroutines.Continuation completion;

    public SuspendBlock(int arity, kotlin.coroutines.Continuation completion) {
        this.completion = completion;
    }

    public abstract kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion);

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
