/* Stand-in for kotlinx.coroutines.CoroutineScope: a wrapper round the real scope. */
package E2;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public class y_2 implements CoroutineScope {
    public final CoroutineScope real;

    public y_2(CoroutineScope real) {
        this.real = real;
    }

    public static y_2 wrap(Object scope) {
        if (scope == null || scope instanceof y_2) return (y_2) scope;
        return new y_2((CoroutineScope) scope);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return real.getCoroutineContext();
    }
}
