/* Stand-in for RowScope / RowScopeInstance: a wrapper round the Button content receiver. */
package p;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class O_2 {
    public final RowScope real;

    public O_2(RowScope real) {
        this.real = real;
    }

    /** Modifier.weight(1f) in a Row. */
    public static N.l_2 a() {
        return new N.l_2(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true));
    }
}
