/* Stand-in for androidx.compose.ui.graphics.LinearGradient: a ShaderBrush that hands on to Brush.linearGradient. */
package T

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode

class u_2(colors: List<*>, start: Long, end: Long, tileMode: Int) : ShaderBrush() {
    @JvmField val real: ShaderBrush = Brush.linearGradient(
        o_2.colors(colors), offset(start), offset(end), tileMode(tileMode)) as ShaderBrush

    override fun createShader(size: Size): Shader = real.createShader(size)

    override val intrinsicSize: Size get() = real.intrinsicSize

    override fun equals(other: Any?) = other is u_2 && other.real == real

    override fun hashCode() = real.hashCode()

    companion object {
        internal fun offset(packed: Long) =
            Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

        // Any int other than 1 to 3 becomes Clamp here, whereas Compose's TileMode keeps whatever
        // value it wraps.
        internal fun tileMode(mode: Int) = when (mode) {
            1 -> TileMode.Repeated
            2 -> TileMode.Mirror
            3 -> TileMode.Decal
            else -> TileMode.Clamp
        }
    }
}
