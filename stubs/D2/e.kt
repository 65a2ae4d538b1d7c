/*
 * Stand-in for two R8-merged types under one name: a Saver (ScrollState.Saver, only passed back to
 * a.a_2.Y) and a DrawContext (J size, H canvas, T set size, n the transform as a B.A0_2).
 */
package D2

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawContext

class e(@JvmField val real: Any) {
    /** getTransform as a B.A0_2 (the real transform object is stable). */
    @JvmField
    val n: Any? = (real as? DrawContext)?.let { B.A0_2(it.transform) }

    private val context: DrawContext get() = real as DrawContext

    /** getSize, packed */
    fun J(): Long {
        val size = context.size
        return (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /** getCanvas; the result has g() = save and b() = restore. */
    fun H(): CanvasRef = CanvasRef(context.canvas)

    /** setSize, packed */
    fun T(size: Long) {
        context.size = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
    }

    /** The real Canvas with save (g) and restore (b); T.c_2.a should unwrap it through real. */
    class CanvasRef(@JvmField val real: Canvas) : Canvas by real {
        fun g() = real.save()

        fun b() = real.restore()
    }

    companion object {
        @JvmStatic
        fun wrap(value: Any?): e? = when (value) {
            null -> null
            is e -> value
            else -> e(value)
        }
    }
}
