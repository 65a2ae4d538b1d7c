/* Stand-in for androidx.compose.ui.unit.Density: a wrapper round the real density. */
package z0

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class b_2(@JvmField val real: Density) {
    /** Dp.toPx */
    fun F(dp: Float): Float = with(real) { dp.dp.toPx() }

    /** Int.toDp (as a Dp value) */
    fun a0(px: Int): Float = with(real) { px.toDp().value }
}
