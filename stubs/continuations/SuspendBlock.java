/* Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda as the demo loader uses it. */
package continuations;

import kotlin.coroutines.CoroutineContext;

public abstract class SuspendBlock implements suspension.Completion {
    private final suspension.Completion completion;

    public SuspendBlock(int arity, suspension.Completion completion) {
        this.completion = completion;
    }

    public abstract suspension.Completion create(Object value, suspension.Completion completion);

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
