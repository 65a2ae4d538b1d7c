/* Stand-in for androidx.compose.material3.ChipKt (FilterChip). */
package z;

import androidx.compose.material3.ChipKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class r_2 {
    private r_2() {}

    /**
     * FilterChip(selected, onClick, label); R8 dropped the $default mask: slots 3-11 (modifier,
     * enabled, icons, shape, colors, elevation, border, interactionSource) are defaulted, so
     * enabled is true.
     */
    public static void a(boolean selected, Object onClick, Object label, Object modifier, boolean enabled,
            Object leadingIcon, Object trailingIcon, Object shape, Object colors, Object elevation, Object border,
            Object interactionSource, B.u_2 c, int changed, int changed1) {
        ChipKt.FilterChip(selected, (Function0) onClick, (Function2) w.content(label), null, true, null, null, null,
                null, null, null, null, c.real, changed, changed1, 0b1111_1111_1000);
    }
}
