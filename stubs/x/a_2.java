/* Stand-in for androidx.compose.ui.unit.IntSizeKt (IntSize(w, h)). */
package x;

import androidx.compose.ui.unit.IntSizeKt;

public final class a_2 {
    private a_2() {}

    public static long c(int width, int height) {
        return IntSizeKt.IntSize(width, height);
    }
}
