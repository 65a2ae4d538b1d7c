/* Stand-in for androidx.compose.runtime.State. */
package uistate;

public interface ValueHolder {
    Object getValue();
}
