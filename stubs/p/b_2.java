/* Stand-in for androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical: a wrapper. */
package p;

import androidx.compose.foundation.layout.Arrangement;

public class b_2 implements e, f_2 {
    public final Arrangement.HorizontalOrVertical real;

    public b_2(Arrangement.HorizontalOrVertical real) {
        this.real = real;
    }

    @Override
    public Arrangement.Horizontal horizontal() {
        return real;
    }

    @Override
    public Arrangement.Vertical vertical() {
        return real;
    }
}
