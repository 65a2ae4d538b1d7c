/*
 * Stand-in for ComposableLambdaImpl(key, tracked, block) as the root content: a real Function2
 * handing on to composableLambdaInstance over a bridge that wraps the Composer into B.u_2.
 */
package composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableContent implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
    public final ComposableLambda real;

    public ComposableContent(int key, Object block, boolean tracked) {
        this.real = ComposableLambdaKt.composableLambdaInstance(key, tracked, J.f_2.bridge(block));
    }

    @Override
    public kotlin.Unit invoke(Composer composer, Integer changed) {
        real.invoke(composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
