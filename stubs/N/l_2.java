/* Stand-in for androidx.compose.ui.Modifier: a wrapper round the real modifier. */
package N;

import androidx.compose.ui.Modifier;

public class l_2 {
    public final Modifier real;

    public l_2(Modifier real) {
        this.real = real;
    }

    /** The real modifier behind a wrapper or a real one. */
    public static Modifier unwrap(Object modifier) {
        if (modifier == null) return Modifier.Companion;
        return modifier instanceof l_2 ? ((l_2) modifier).real : (Modifier) modifier;
    }

    /** then; other is a wrapper (N.l_2, N.g_2) or a real modifier. */
    public l_2 d(Object other) {
        return new l_2(real.then(unwrap(other)));
    }
}
