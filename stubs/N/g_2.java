/*
 * Stand-in for ComposedModifier: composed { factory } with the factory being p.Y_2 (window-insets
 * padding) or m.s0_2 (verticalScroll).
 */
package N;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;
import kotlin.jvm.functions.Function3;

public final class g_2 extends l_2 {
    public g_2(Object factory) {
        super(ComposedModifierKt.composed(Modifier.Companion, InspectableValueKt.getNoInspectorInfo(),
                (Function3<Modifier, androidx.compose.runtime.Composer, Integer, Modifier>) factory));
    }
}
