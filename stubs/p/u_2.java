/* Stand-in for ColumnScopeInstance.weight. */
package p;

import androidx.compose.foundation.layout.ColumnScopeInstance;

public final class u_2 {
    private u_2() {}

    /** modifier.weight(1f) in a Column. */
    public static N.l_2 a(N.l_2 modifier) {
        return new N.l_2(ColumnScopeInstance.INSTANCE.weight(N.l_2.unwrap(modifier), 1.0F, true));
    }
}
