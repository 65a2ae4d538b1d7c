/* Stand-in for androidx.compose.runtime.ProvidableCompositionLocal (LocalLayoutDirection). */
package B;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class w0_2 {
    public final ProvidableCompositionLocal<Object> real;

    public w0_2(ProvidableCompositionLocal<?> real) {
        this.real = (ProvidableCompositionLocal<Object>) real;
    }

    /** provides; a z0.j_2 is mapped to the real LayoutDirection. */
    public x0_2 a(Object value) {
        if (value instanceof z0.j_2) value = ((z0.j_2) value).real();
        return new x0_2(real.provides(value));
    }
}
