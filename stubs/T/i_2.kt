/* Stand-in for androidx.compose.ui.graphics.BlendModeColorFilter: a wrapper of the real filter. */
package T

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color

/**
 * nativeFilter is ignored: this stub builds its own platform filter, while Compose's
 * BlendModeColorFilter wraps the one it is given.
 */
class i_2(color: Long, blendMode: Int, @Suppress("UNUSED_PARAMETER") nativeFilter: Any?) {
    @JvmField val real: BlendModeColorFilter = BlendModeColorFilter(Color(color.toULong()), MODES[blendMode])

    private companion object {
        /** In the order of BlendMode's int values. */
        val MODES = listOf(
            BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
            BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
            BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken,
            BlendMode.Lighten, BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight,
            BlendMode.Difference, BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation,
            BlendMode.Color, BlendMode.Luminosity)
    }
}
