/* Stand-in for R8-merged PaddingKt / AspectRatioKt. */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    /** Modifier.aspectRatio(1f) */
    @JvmStatic
    fun a(): N.l_2 = N.l_2(Modifier.aspectRatio(1f))

    /** padding(all) */
    @JvmStatic
    fun d(modifier: N.l_2, all: Float): N.l_2 = N.l_2(N.l_2.unwrap(modifier).padding(all.dp))

    /** padding(horizontal, vertical) */
    @JvmStatic
    fun e(modifier: N.l_2, horizontal: Float, vertical: Float): N.l_2 =
        N.l_2(N.l_2.unwrap(modifier).padding(horizontal = horizontal.dp, vertical = vertical.dp))

    /** padding(horizontal, vertical) with $default mask: 1 = horizontal defaulted, 2 = vertical defaulted. */
    @JvmStatic
    fun f(modifier: N.l_2, horizontal: Float, vertical: Float, mask: Int): N.l_2 {
        val h = if (mask and 1 != 0) 0f else horizontal
        val v = if (mask and 2 != 0) 0f else vertical
        return N.l_2(N.l_2.unwrap(modifier).padding(horizontal = h.dp, vertical = v.dp))
    }

    /** padding(start, top, end, bottom) */
    @JvmStatic
    fun g(modifier: N.l_2, start: Float, top: Float, end: Float, bottom: Float): N.l_2 =
        N.l_2(N.l_2.unwrap(modifier).padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp))

    /** padding(top = x) (one side through padding-qDBjuR0$default; top is medium-low confidence). */
    @JvmStatic
    fun h(modifier: N.l_2, top: Float): N.l_2 = N.l_2(N.l_2.unwrap(modifier).padding(top = top.dp))
}
