/* Stand-in for androidx.compose.ui.text.TextStyle: a wrapper, with copy(fontFamily = …) as R8 left it. */
package n0

import androidx.compose.ui.text.TextStyle

class u_2(@JvmField val real: TextStyle) {
    companion object {
        /**
         * TextStyle.copy$default with the mask R8 kept; the callers supply only the font family
         * (mask 0xFFFFDF: bit 5 clear). The other slots are defaulted placeholders.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun a(style: u_2, color: Long, fontSize: Any?, fontFamily: s0.q_2?, letterSpacing: Long, lineHeight: Long,
              a1: Any?, a2: Any?, mask: Int): u_2 =
            if (mask and 32 != 0) style else u_2(style.real.copy(fontFamily = s0.q_2.unwrap(fontFamily)))

        /** The real TextStyle behind a wrapper or a real one (null stays null). */
        @JvmStatic
        fun unwrap(style: Any?): TextStyle? = if (style is u_2) style.real else style as TextStyle?
    }
}
