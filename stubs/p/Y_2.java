/*
 * Stand-in for a foundation-layout composed{} factory (R8 id 3): window-insets padding, taken as
 * systemBarsPadding (the fourth insets padding in declaration order; medium-low confidence).
 */
package p;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class Y_2 implements Function3<Modifier, Composer, Integer, Modifier> {
    public final int id;

    public Y_2(int id) {
        this.id = id;
    }

    @Override
    public Modifier invoke(Modifier modifier, Composer composer, Integer changed) {
        return WindowInsetsPadding_androidKt.systemBarsPadding(modifier);
    }
}
