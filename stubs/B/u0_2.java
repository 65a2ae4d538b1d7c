/* Stand-in for androidx.compose.runtime.CompositionLocalMap: a wrapper round the real map. */
package B;

import androidx.compose.runtime.CompositionLocalMap;

public final class u0_2 {
    public final CompositionLocalMap real;

    public u0_2(CompositionLocalMap real) {
        this.real = real;
    }
}
