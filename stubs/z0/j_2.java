/* Stand-in for androidx.compose.ui.unit.LayoutDirection. */
package z0;

import androidx.compose.ui.unit.LayoutDirection;

public enum j_2 {
    Ltr,
    Rtl;

    /** The real LayoutDirection of the same name. */
    public LayoutDirection real() {
        return this == Ltr ? LayoutDirection.Ltr : LayoutDirection.Rtl;
    }
}
