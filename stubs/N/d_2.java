/* Stand-in for androidx.compose.ui.Alignment: a wrapper round the real one. */
package N;

import androidx.compose.ui.Alignment;

public final class d_2 {
    public final Alignment real;

    public d_2(Alignment real) {
        this.real = real;
    }
}
