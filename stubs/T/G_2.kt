/* Stand-in for androidx.compose.ui.graphics.SweepGradient: a ShaderBrush that hands on to Brush.sweepGradient. */
package T

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

/**
 * Takes no colour stops, unlike SweepGradient, so the colours are always spread evenly.
 */
class G_2(colors: List<*>, center: Long) : ShaderBrush() {
    @JvmField val real: ShaderBrush = Brush.sweepGradient(o_2.colors(colors), u_2.offset(center)) as ShaderBrush

    override fun createShader(size: Size): Shader = real.createShader(size)

    override val intrinsicSize: Size get() = real.intrinsicSize

    override fun equals(other: Any?) = other is G_2 && other.real == real

    override fun hashCode() = real.hashCode()
}
