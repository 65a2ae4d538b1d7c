/* Stand-in for androidx.compose.ui.input.pointer.PointerInputScope as the crop gesture's receiver (see input.PointerScope). */
package c0;

import androidx.compose.ui.input.pointer.PointerInputScope;

public final class z_2 extends input.PointerScope {
    /** Made by the crop screen's pointerInput block: c0.z_2(this).loadBitmap(...). */
    public z_2(PointerInputScope real) {
        super(real);
    }
}
