/* Stand-in for androidx.compose.animation.core.EasingKt (LinearEasing: GaugeDrawer eases the progress itself). */
package l;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

public final class u_2 {
    public static final Easing a = EasingKt.getLinearEasing();

    private u_2() {}
}
