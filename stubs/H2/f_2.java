/*
 * Stand-in for kotlinx.coroutines.flow.FlowCollector: the app implements i (emit); emit hands on
 * to it, so an H2.f_2 is a real FlowCollector.
 */
package H2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface f_2 extends FlowCollector<Object> {
    Object i(Object value, l2.d_2 continuation);

    @Override
    default Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
        return i(value, l2.d_2.wrap(continuation));
    }
}
