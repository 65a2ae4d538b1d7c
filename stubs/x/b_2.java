/* Stand-in for androidx.compose.ui.unit.TextUnitKt (sp) and IntOffsetKt, plus the Icons.Filled.Settings cache. */
package x;

import androidx.compose.ui.unit.IntOffsetKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class b_2 {
    /** The cache behind Icons.Filled.Settings. */
    public static X.e d;

    private b_2() {}

    /** value.sp */
    public static long l(int value) {
        return TextUnitKt.getSp(value);
    }

    /** IntOffset(x, y) */
    public static long c(int x, int y) {
        return IntOffsetKt.IntOffset(x, y);
    }
}
