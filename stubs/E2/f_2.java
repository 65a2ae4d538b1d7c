/* Stand-in for kotlinx.coroutines.CancellableContinuationImpl: wraps the real continuation. */
package E2;

import kotlinx.coroutines.CancellableContinuation;

public final class f_2 implements e {
    public final CancellableContinuation<Object> real;

    public f_2(CancellableContinuation<?> real) {
        this.real = (CancellableContinuation<Object>) real;
    }

    @Override
    public boolean a() {
        return real.isActive();
    }

    @Override
    public void n(Object value) {
        real.resumeWith(value);
    }
}
