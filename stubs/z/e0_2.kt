/* Stand-in for androidx.compose.material3.TextKt (Text--4IGK_g): decodes the $default mask and calls the real Text. */
package z

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

class e0_2 private constructor() {
    companion object {
        /**
         * Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
         * textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout,
         * style). Bit i of mask set = slot i defaulted: its argument is a placeholder and the real
         * default is used instead (0.3). The $changed ints are not needed: the call runs inside one
         * composable lambda of its own (one extra restart group).
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
        fun b(
            text: String, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
            fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: y0.f_2?, lineHeight: Long,
            overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?,
            c: B.u_2, changed: Int, changed1: Int, mask: Int,
        ) {
            fun given(slot: Int) = mask and (1 shl slot) == 0
            val m = if (given(1)) N.l_2.unwrap(modifier) else Modifier
            val col = if (given(2)) Color(color.toULong()) else Color.Unspecified
            val size = if (given(3)) textUnit(fontSize) else TextUnit.Unspecified
            val fStyle = if (given(4)) fontStyle as FontStyle? else null
            val weight = if (given(5)) s0.y_2.unwrap(fontWeight) as FontWeight? else null
            val family = if (given(6)) s0.q_2.unwrap(fontFamily) else null
            val spacing = if (given(7)) textUnit(letterSpacing) else TextUnit.Unspecified
            val decoration = if (given(8)) textDecoration as TextDecoration? else null
            val align = if (given(9) && textAlign != null) align(textAlign.a) else null
            val height = if (given(10)) textUnit(lineHeight) else TextUnit.Unspecified
            val over = if (given(11)) overflow(overflow) else TextOverflow.Clip
            val wrap = if (given(12)) softWrap else true
            val max = if (given(13)) maxLines else Int.MAX_VALUE
            val min = if (given(14)) minLines else 1
            val onLayout = if (given(15)) onTextLayout as ((TextLayoutResult) -> Unit)? else null
            val textStyle = if (given(16)) n0.u_2.unwrap(style) else null
            compose(c) {
                Text(text, m, col, size, fStyle, weight, family, spacing, decoration, align, height, over, wrap, max, min,
                    onLayout, textStyle ?: LocalTextStyle.current)
            }
        }

        /** A packed TextUnit (x.b_2.l) back as a TextUnit. */
        private fun textUnit(packed: Long): TextUnit {
            val value = Float.fromBits(packed.toInt())
            return when (packed and (0xFFL shl 32)) {
                0x1_0000_0000L -> TextUnit(value, androidx.compose.ui.unit.TextUnitType.Sp)
                0x2_0000_0000L -> TextUnit(value, androidx.compose.ui.unit.TextUnitType.Em)
                else -> TextUnit.Unspecified
            }
        }

        private fun align(value: Int) = when (value) {
            1 -> TextAlign.Left
            2 -> TextAlign.Right
            3 -> TextAlign.Center
            4 -> TextAlign.Justify
            5 -> TextAlign.Start
            6 -> TextAlign.End
            else -> null
        }

        private fun overflow(value: Int) = when (value) {
            2 -> TextOverflow.Ellipsis
            3 -> TextOverflow.Visible
            else -> TextOverflow.Clip
        }

        /** Runs a composable block with the real composer behind the wrapper. */
        @Suppress("UNCHECKED_CAST")
        private fun compose(c: B.u_2, block: @Composable () -> Unit) {
            (block as (Composer, Int) -> Unit).invoke(c.real, 0)
        }
    }
}
