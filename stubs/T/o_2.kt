/* Stand-in for androidx.compose.ui.graphics.Color: a box of the packed value, plus the colour constants and getters. */
package T

import androidx.compose.ui.graphics.Color

class o_2(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is o_2 && other.a == a

    override fun hashCode() = a.hashCode()

    /** The real Color. */
    fun real(): Color = Color(a.toULong())

    companion object {
        @JvmField val b: Long = Color.Black.value.toLong()
        @JvmField val c: Long = Color.White.value.toLong()
        @JvmField val f: Long = Color.Transparent.value.toLong()
        @JvmField val g: Long = Color.Unspecified.value.toLong()

        /** copy(alpha = alpha) */
        @JvmStatic fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        @JvmStatic fun d(color: Long): Float = Color(color.toULong()).alpha

        @JvmStatic fun h(color: Long): Float = Color(color.toULong()).red

        @JvmStatic fun g(color: Long): Float = Color(color.toULong()).green

        @JvmStatic fun e(color: Long): Float = Color(color.toULong()).blue

        /** A list of boxed (or already real) colours as real Colors, for the brush adapters. */
        @JvmStatic fun colors(list: List<*>): List<Color> = list.map { if (it is o_2) it.real() else it as Color }
    }
}
