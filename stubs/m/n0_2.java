/* Stand-in for the { ScrollState(initial) } initializer inside rememberScrollState. */
package m;

import androidx.compose.foundation.ScrollState;

public final class n0_2 implements u2.a_2 {
    public final int initial;

    public n0_2(int initial) {
        this.initial = initial;
    }

    @Override
    public Object b() {
        return new ScrollState(initial);
    }
}
