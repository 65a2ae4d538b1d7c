/* Stand-in for androidx.compose.runtime.State in the dead CropSnapFunction modes. */
package uistate;

public interface StateHolder {
    Object getValue();
}
