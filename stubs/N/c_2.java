/* Stand-in for androidx.compose.ui.Alignment.Vertical: a wrapper round the real one. */
package N;

import androidx.compose.ui.Alignment;

public final class c_2 {
    public final Alignment.Vertical real;

    public c_2(Alignment.Vertical real) {
        this.real = real;
    }
}
