/* Stand-in for androidx.compose.foundation.ScrollState: a wrapper round the real state. */
package m;

import androidx.compose.foundation.ScrollState;

public final class u0_2 {
    /** ScrollState.Saver */
    public static final D2.e x = new D2.e(ScrollState.Companion.getSaver());

    public final ScrollState real;

    public u0_2(ScrollState real) {
        this.real = real;
    }
}
