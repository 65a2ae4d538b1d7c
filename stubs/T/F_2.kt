/* Stand-in for androidx.compose.ui.graphics.SolidColor: a wrapper (Brush is sealed). */
package T

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class F_2(color: Long) {
    @JvmField val real: SolidColor = SolidColor(Color(color.toULong()))
}
