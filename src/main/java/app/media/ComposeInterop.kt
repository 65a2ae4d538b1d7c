package app.media

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

/** The Compose modifiers the Java screens make whose Kotlin forms Java can't call. */
object ComposeInterop {
    private val columnScope = Class.forName("androidx.compose.foundation.layout.ColumnScopeInstance").getField("INSTANCE").get(null) as ColumnScope

    /** A [widthDp] border in the brush's colour, following the shape. */
    @JvmStatic
    fun border(widthDp: Float, brush: T.F_2, shape: Shape): Modifier = Modifier.border(widthDp.dp, brush.real, shape)

    /** In a column, keeps the element at the end of the line. */
    @JvmStatic
    fun alignEnd(): Modifier = with(columnScope) { Modifier.align(Alignment.End) }

    /** Pointer input that starts again when one of the keys, the size or the layout changes. */
    @JvmStatic
    fun pointerInput(keys: Array<Any?>, radius: Float, compact: Boolean, block: suspend PointerInputScope.() -> Unit): Modifier =
        Modifier.pointerInput(*keys, radius, compact, block = block)
}
