/* Stand-in for androidx.compose.material3.ColorSchemeKt (LocalColorScheme, lightColorScheme). */
package z;

import androidx.compose.material3.ColorSchemeKt;

public final class u_2 {
    /**
     * LocalColorScheme, the real ProvidableCompositionLocal (internal in material3, public in
     * bytecode). ScreenKt:591 types it as B.d1_2; typed Object until that class exists.
     */
    public static final B.d1_2 a = new B.d1_2(ColorSchemeKt.getLocalColorScheme());

    private u_2() {}

    /** lightColorScheme(primary, background, surface); the mask (-40962) marks every other slot defaulted. */
    public static s_2 b(long primary, long background, long surface, int mask) {
        return s_2.light(primary, background, surface);
    }
}
