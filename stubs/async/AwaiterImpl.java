/* Stand-in for kotlinx.coroutines.CancellableContinuationImpl: wraps the real continuation. */
package async;

import kotlinx.coroutines.CancellableContinuation;

public final class AwaiterImpl implements Awaiter {
    public final CancellableContinuation<Object> real;

    public AwaiterImpl(CancellableContinuation<?> real) {
        this.real = (CancellableContinuation<Object>) real;
    }

    @Override
    public boolean isActive() {
        return real.isActive();
    }

    @Override
    public void resume(Object value) {
        real.resumeWith(value);
    }
}
