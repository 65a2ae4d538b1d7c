/* Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda as the app's compiled lambdas use it. */
package continuations;

import kotlin.coroutines.CoroutineContext;

public abstract class SuspendLambda implements coroutines.Continuation {
    private final coroutines.Continuation completion;

    public SuspendLambda(int arity, coroutines.Continuation completion) {
        this.completion = completion;
    }

    public abstract coroutines.Continuation create(Object value, coroutines.Continuation completion);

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
