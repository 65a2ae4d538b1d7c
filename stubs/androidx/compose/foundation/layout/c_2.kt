/* Stand-in for SizeKt. */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    /** Modifier.fillMaxHeight(1f) (the private FillWholeMaxHeight). */
    @JvmField
    val b: N.l_2 = N.l_2(Modifier.fillMaxHeight(1f))

    /** fillMaxSize(fraction) */
    @JvmStatic
    fun b(modifier: N.l_2, fraction: Float): N.l_2 = N.l_2(N.l_2.unwrap(modifier).fillMaxSize(fraction))

    /** fillMaxWidth(fraction) */
    @JvmStatic
    fun c(modifier: N.l_2, fraction: Float): N.l_2 = N.l_2(N.l_2.unwrap(modifier).fillMaxWidth(fraction))

    /** height */
    @JvmStatic
    fun d(modifier: N.l_2, height: Float): N.l_2 = N.l_2(N.l_2.unwrap(modifier).height(height.dp))

    /** heightIn(min) (medium; could be defaultMinSize) */
    @JvmStatic
    fun e(modifier: N.l_2, min: Float): N.l_2 = N.l_2(N.l_2.unwrap(modifier).heightIn(min = min.dp))

    /** size */
    @JvmStatic
    fun h(modifier: N.l_2, size: Float): N.l_2 = N.l_2(N.l_2.unwrap(modifier).size(size.dp))

    /** width */
    @JvmStatic
    fun i(modifier: N.l_2, width: Float): N.l_2 = N.l_2(N.l_2.unwrap(modifier).width(width.dp))
}
