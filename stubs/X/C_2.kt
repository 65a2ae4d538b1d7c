/* Stand-in for androidx.compose.ui.graphics.painter.Painter: a wrapper of the real one. */
package X

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter

class C_2(@JvmField val real: Painter) {
    /** scope.draw(size, alpha, colorFilter) */
    fun a(scope: V.d_2, size: Long, alpha: Float, colorFilter: T.i_2?) {
        val s = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
        with(real) { scope.real.draw(s, alpha, colorFilter?.real) }
    }
}
