/* Stand-in for kotlinx.coroutines.CoroutineDispatcher: holds the real dispatcher. */
package dispatchers;

public final class CoroutineDispatcher {
    public final kotlinx.coroutines.CoroutineDispatcher real;

    public CoroutineDispatcher(kotlinx.coroutines.CoroutineDispatcher real) {
        this.real = real;
    }
}
