/* Stand-in for androidx.compose.runtime.MutableState. */
package uistate;

public interface MutableHolder extends ValueHolder {
    void setValue(Object value);
}
