/* Stand-in for kotlinx.coroutines.CancellableContinuation: a is isActive, n is resume. */
package E2;

public interface e {
    boolean a();

    void n(Object value);
}
