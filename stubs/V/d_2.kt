/* Stand-in for androidx.compose.ui.graphics.drawscope.DrawScope: a wrapper of the real scope (values packed as longs). */
package V

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

class d_2(@JvmField val real: DrawScope) {
    /** size */
    fun c(): Long = real.size.let { pack(it.width, it.height) }

    /** center */
    fun v(): Long = real.center.let { pack(it.x, it.y) }

    /** drawContext */
    fun N(): D2.e = D2.e(real.drawContext)

    /** dp.toPx() */
    fun F(dp: Float): Float = with(real) { dp.dp.toPx() }

    /** drawArc(color, startAngle, sweepAngle, useCenter = false, topLeft, size, alpha, style, colorFilter); R8 dropped useCenter. */
    @Suppress("UNUSED_PARAMETER")
    fun j0(color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, alpha: Float, style: Any?,
           colorFilter: Any?, mask: Int) {
        real.drawArc(color(color), startAngle, sweepAngle, false, offset(topLeft), size(size), alpha, style(style),
            (colorFilter as T.i_2?)?.real)
    }

    /** drawPath(path, color, alpha, style, colorFilter) */
    @Suppress("UNUSED_PARAMETER")
    fun w(path: T.f_2, color: Long, alpha: Float, style: Any?, colorFilter: Any?, mask: Int) {
        real.drawPath(path.real, color(color), alpha, style(style), (colorFilter as T.i_2?)?.real)
    }

    companion object {
        /** drawImage(image, srcOffset, srcSize, dstOffset, dstSize, alpha) with the $default mask (bit 1 srcOffset … bit 5 alpha). */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun O(scope: d_2, image: T.d_2, srcOffset: Long, dstOffset: Long, dstSize: Long, alpha: Float, style: Any?,
              mask: Int) {
            val img = image.real
            val srcOff = if (mask and 2 != 0) IntOffset.Zero else intOffset(srcOffset)
            val dstOff = if (mask and 8 != 0) IntOffset.Zero else intOffset(dstOffset)
            val srcSize = IntSize(img.width, img.height)
            val dst = if (mask and 16 != 0) srcSize else intSize(dstSize)
            scope.real.drawImage(img, srcOff, srcSize, dstOff, dst, if (mask and 32 != 0) 1f else alpha)
        }

        /** drawCircle(brush, radius, center, style) with the $default mask (bit 4 style). */
        @JvmStatic
        fun R(scope: d_2, brush: Any, radius: Float, center: Long, style: Any?, mask: Int) {
            scope.real.drawCircle(brush as Brush, radius, offset(center), style = if (mask and 16 != 0) Fill else style(style))
        }

        /** drawRect(color, topLeft, size, style) with the $default mask (bit 4 style). */
        @JvmStatic
        fun S(scope: d_2, color: Long, topLeft: Long, size: Long, style: Any?, mask: Int) {
            scope.real.drawRect(color(color), offset(topLeft), size(size),
                style = if (mask and 16 != 0) Fill else style(style))
        }

        /** drawCircle(color, radius, center, style) with the $default mask (bit 4 style). */
        @JvmStatic
        fun i(scope: d_2, color: Long, radius: Float, center: Long, style: Any?, mask: Int) {
            scope.real.drawCircle(color(color), radius, offset(center), style = if (mask and 16 != 0) Fill else style(style))
        }

        /** The DrawScope handed over by Compose, wrapped (or a wrapper, unchanged). */
        @JvmStatic
        fun wrap(scope: Any): d_2 = scope as? d_2 ?: d_2(scope as DrawScope)

        private fun pack(a: Float, b: Float): Long =
            (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xFFFFFFFFL)

        private fun hi(v: Long) = Float.fromBits((v ushr 32).toInt())

        private fun lo(v: Long) = Float.fromBits(v.toInt())

        private fun color(v: Long) = Color(v.toULong())

        private fun offset(v: Long) = Offset(hi(v), lo(v))

        private fun size(v: Long) = Size(hi(v), lo(v))

        private fun intOffset(v: Long) = IntOffset((v shr 32).toInt(), v.toInt())

        private fun intSize(v: Long) = IntSize((v shr 32).toInt(), v.toInt())

        private fun style(s: Any?): DrawStyle = when (s) {
            null -> Fill
            is g_2 -> s.real
            else -> s as DrawStyle
        }
    }
}
