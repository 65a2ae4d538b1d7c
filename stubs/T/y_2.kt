/* Stand-in for androidx.compose.ui.graphics.RadialGradient: a ShaderBrush that hands on to Brush.radialGradient. */
package T

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

/**
 * Takes no colour stops, unlike RadialGradient, so the colours are always spread evenly.
 */
class y_2(colors: List<*>, center: Long, radius: Float, tileMode: Int) : ShaderBrush() {
    @JvmField val real: ShaderBrush = Brush.radialGradient(
        o_2.colors(colors), u_2.offset(center), radius, u_2.tileMode(tileMode)) as ShaderBrush

    override fun createShader(size: Size): Shader = real.createShader(size)

    override val intrinsicSize: Size get() = real.intrinsicSize

    override fun equals(other: Any?) = other is y_2 && other.real == real

    override fun hashCode() = real.hashCode()
}
