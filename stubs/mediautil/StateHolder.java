/* Stand-in for two media3 internals in one class: NetworkTypeObserver (count()) and the Transformer progress holder (fields state, content); only dead code names it, nothing runs it. */
package mediautil;

public class StateHolder {
    public int state;
    public Object content;

    public int count() {
        throw new UnsupportedOperationException();
    }
}
