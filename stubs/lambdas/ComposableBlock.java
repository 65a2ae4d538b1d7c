/*
 * Stand-in for ComposableLambdaImpl(key, tracked, block) (note the argument order: key, block,
 * tracked). It is itself a real Function2/Function3 (so it fits Button's content slot as it is),
 * handing on to composableLambdaInstance over a bridge that wraps the RowScope into p.O_2 and the
 * Composer into B.u_2.
 */
package lambdas;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;

public final class ComposableBlock implements kotlin.jvm.functions.Function2<Object, Object, Unit>,
        kotlin.jvm.functions.Function3<Object, Object, Object, Unit> {
    public final ComposableLambda real;

    public ComposableBlock(int key, Object block, boolean tracked) {
        this.real = ComposableLambdaKt.composableLambdaInstance(key, tracked, J.f_2.bridge(block));
    }

    @Override
    public Unit invoke(Object composer, Object changed) {
        real.invoke(B.u_2.unwrap(composer), (Integer) changed);
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(Object scope, Object composer, Object changed) {
        real.invoke(scope, B.u_2.unwrap(composer), (Integer) changed);
        return Unit.INSTANCE;
    }
}
