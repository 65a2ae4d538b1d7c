/*
 * Stand-in for androidx.compose.runtime.MutableFloatState: a wrapper round a real one. n stands
 * for the first state record; L.o_2.s reads the real state instead.
 */
package B;

import androidx.compose.runtime.MutableFloatState;

public final class m0_2 {
    public final MutableFloatState real;
    public final Object n;

    public m0_2(MutableFloatState real) {
        this.real = real;
        this.n = real;
    }

    /** setFloatValue */
    public void i(float value) {
        real.setFloatValue(value);
    }
}
