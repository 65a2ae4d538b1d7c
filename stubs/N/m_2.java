/*
 * Stand-in for androidx.compose.ui.MotionDurationScale. The real members are default methods here
 * (scaleFactor is m()); the obfuscated get/plus/fold/minusKey (c, e, o, t) only need to exist.
 */
package N;

import androidx.compose.ui.MotionDurationScale;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface m_2 extends MotionDurationScale {
    l2.g_2 c(l2.h_2 key);

    l2.i_2 e(l2.i_2 context);

    float m();

    Object o(Object initial, u2.e operation);

    l2.i_2 t(l2.h_2 key);

    /**
     * Implementers supply the scale factor through m(), and getScaleFactor hands it on. In the
     * library, getScaleFactor is itself the abstract member that implementers override.
     */
    @Override
    default float getScaleFactor() {
        return m();
    }

    @Override
    default CoroutineContext.Key<?> getKey() {
        return MotionDurationScale.Key;
    }

    @Override
    default <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return MotionDurationScale.DefaultImpls.get(this, key);
    }

    @Override
    default <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return MotionDurationScale.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    default CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return MotionDurationScale.DefaultImpls.minusKey(this, key);
    }

    @Override
    default CoroutineContext plus(CoroutineContext context) {
        return MotionDurationScale.DefaultImpls.plus(this, context);
    }
}
