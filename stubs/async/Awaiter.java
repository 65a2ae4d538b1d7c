/* Stand-in for kotlinx.coroutines.CancellableContinuation. */
package async;

public interface Awaiter {
    boolean isActive();

    void resume(Object value);
}
