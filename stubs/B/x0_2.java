/* Stand-in for androidx.compose.runtime.ProvidedValue: a wrapper round the real one. */
package B;

import androidx.compose.runtime.ProvidedValue;

public final class x0_2 {
    public final ProvidedValue<?> real;

    public x0_2(ProvidedValue<?> real) {
        this.real = real;
    }
}
