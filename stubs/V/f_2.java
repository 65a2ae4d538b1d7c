/* Stand-in for androidx.compose.ui.graphics.drawscope.Fill. */
package V;

import androidx.compose.ui.graphics.drawscope.Fill;

public final class f_2 {
    public static final Fill b = Fill.INSTANCE;

    private f_2() {}
}
