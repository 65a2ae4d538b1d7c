/*
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its obfuscated names:
 * m is invoke, o is create and q is invokeSuspend. It extends the real SuspendLambda so that
 * coroutine builders run it like a compiled Kotlin lambda.
 */
package n2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i_2 extends SuspendLambda implements l2.d_2 {
    public i_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Object m(Object first, Object second);

    public abstract l2.d_2 o(Object value, l2.d_2 completion);

    public abstract Object q(Object result);

    @Override
    public Continuation create(Object value, Continuation completion) {
        return o(E2.y_2.wrap(value), l2.d_2.wrap(completion));
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return q(result);
    }

    public Object invoke(Object first, Object second) {
        return m(E2.y_2.wrap(first), l2.d_2.wrap(second));
    }
}
