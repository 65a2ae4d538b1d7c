/* Stand-in for androidx.compose.foundation.layout.PaddingValues: a wrapper round the real one. */
package p;

import androidx.compose.foundation.layout.PaddingValues;

public final class I_2 {
    public final PaddingValues real;

    public I_2(PaddingValues real) {
        this.real = real;
    }
}
