/* Stand-in for androidx.compose.ui.graphics.vector.ImageVector: a wrapper of the real one. */
package X;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class e {
    public final ImageVector real;

    public e(ImageVector real) {
        this.real = real;
    }
}
