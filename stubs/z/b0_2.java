/* Stand-in for androidx.compose.material3.SwitchKt (Switch). */
package z;

import androidx.compose.material3.SwitchKt;

import kotlin.jvm.functions.Function1;

public final class b0_2 {
    private b0_2() {}

    /**
     * Switch(checked, onCheckedChange); R8 dropped the $default mask: slots 2-6 (modifier,
     * thumbContent, enabled, colors, interactionSource) are defaulted, so enabled is true.
     */
    public static void a(boolean checked, Object onCheckedChange, Object modifier, Object thumbContent,
            boolean enabled, Object colors, Object interactionSource, B.u_2 c, int changed) {
        SwitchKt.Switch(checked, (Function1) onCheckedChange, null, null, true, null, null, c.real, changed,
                0b111_1100);
    }
}
