/* Stand-in for androidx.compose.ui.graphics.ColorKt and friends (Color(), toArgb, Path(), RectangleShape). */
package T

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.toArgb

class k_2 private constructor() {
    companion object {
        /** RectangleShape */
        @JvmField val a_3: A0.c_2 = A0.c_2()

        /** Color(argb: Long) */
        @JvmStatic fun b(argb: Long): Long = Color(argb).value.toLong()

        @JvmStatic fun y(color: Long): Int = Color(color.toULong()).toArgb()

        /** Color(red, green, blue, alpha, colorSpace) */
        @JvmStatic fun a(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: Any): Long =
            Color(red, green, blue, alpha, colorSpace as ColorSpace).value.toLong()

        /** Path() */
        @JvmStatic fun e(): f_2 = f_2(Path())
    }
}
