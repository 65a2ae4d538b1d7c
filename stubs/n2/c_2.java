/* Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl: q is invokeSuspend. */
package n2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class c_2 implements l2.d_2 {
    private final Continuation<Object> completion;

    public c_2(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object q(Object result) throws Exception;

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    /**
     * Skips q, unlike the library, which runs invokeSuspend first.
     */
    @Override
    public void resumeWith(Object result) {
        completion.resumeWith(result);
    }
}
