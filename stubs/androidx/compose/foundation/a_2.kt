/* Stand-in for R8-merged BackgroundKt / ClickableKt. */
package androidx.compose.foundation

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object a_2 {
    /** background(color, shape) */
    @JvmStatic
    fun b(modifier: N.l_2, color: Long, shape: Any?): N.l_2 =
        N.l_2(N.l_2.unwrap(modifier).background(Color(color.toULong()), unwrapShape(shape)))

    /** background(brush, RectangleShape, 1f) */
    @JvmStatic
    fun a(modifier: N.l_2, brush: Any?): N.l_2 =
        N.l_2(N.l_2.unwrap(modifier).background(realOf(brush!!) as Brush, RectangleShape, 1f))

    /** clickable(enabled = true, onClick) */
    @JvmStatic
    fun e(modifier: N.l_2, onClick: u2.a_2): N.l_2 =
        N.l_2(N.l_2.unwrap(modifier).clickable(onClick = { onClick.invoke() }))

    private fun unwrapShape(shape: Any?): Shape = if (shape == null) RectangleShape else realOf(shape) as Shape

    /** The real object behind a graphics wrapper (its public field real), or the object itself. */
    private fun realOf(value: Any): Any {
        if (value is Shape || value is Brush) return value
        return value.javaClass.getField("real").get(value)
    }
}
