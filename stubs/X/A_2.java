/* Stand-in for androidx.compose.ui.graphics.vector.VectorKt (DefaultFillType). */
package X;

import androidx.compose.ui.graphics.vector.VectorKt;

public final class A_2 {
    public static final int a = VectorKt.getDefaultFillType();

    private A_2() {}
}
