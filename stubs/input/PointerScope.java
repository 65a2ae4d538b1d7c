/* Stand-in for androidx.compose.ui.input.pointer.PointerInputScope: a wrapper of the real scope. */
package input;

import androidx.compose.ui.input.pointer.PointerInputScope;

public class PointerScope {
    public final PointerInputScope real;
    /** IntSize packed (width << 32 | height); n.J_2 refreshes it before each handler call. */
    public long size;

    public PointerScope(PointerInputScope real) {
        this.real = real;
    }

    public float getDensity() {
        return real.getDensity();
    }
}
