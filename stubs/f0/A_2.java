/* Stand-in for androidx.compose.ui.layout.MeasurePolicy: a wrapper round the real policy. */
package f0;

import androidx.compose.ui.layout.MeasurePolicy;

public final class A_2 {
    public final MeasurePolicy real;

    public A_2(MeasurePolicy real) {
        this.real = real;
    }
}
