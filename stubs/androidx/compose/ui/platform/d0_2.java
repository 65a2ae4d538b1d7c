/* Stand-in for CompositionLocalsKt: k LocalLayoutDirection (wrapped), e LocalDensity. */
package androidx.compose.ui.platform;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class d0_2 {
    public static final B.w0_2 k = new B.w0_2(CompositionLocalsKt.getLocalLayoutDirection());
    public static final ProvidableCompositionLocal<androidx.compose.ui.unit.Density> e =
            CompositionLocalsKt.getLocalDensity();

    private d0_2() {}
}
