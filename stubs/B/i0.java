/* Stand-in for androidx.compose.runtime.MutableState: the crop rect and the dial selection view. */
package B;

public interface i0 extends c1_2, uistate.MutableHolder {
    @Override
    Object getValue();
}
