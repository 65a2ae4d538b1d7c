/* Stand-in for RectangleShape (a Shape that delegates to it) with a horizontal-gradient brush factory; ctor(int) is media3's asset-loader slot marker. */
package A0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

class c_2() : Shape by RectangleShape {
    /** The R8-merged placeholder in the AssetLoader.Factory slot; the Transformer adapter ignores it. */
    @Suppress("UNUSED_PARAMETER")
    constructor(id: Int) : this()

    companion object {
        /** Brush.horizontalGradient(colors), a real Brush. */
        @JvmStatic fun o(colors: List<*>): Any = Brush.horizontalGradient(T.o_2.colors(colors))
    }
}
