/*
 * Stand-in for merged Kotlin statics: the Close icon cache (field b), Font (b), closeFinally for
 * AutoCloseable (n), compareValues (p) and BoxWithConstraints (a).
 */
package k2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

object a_2 {
    /** The cache behind Icons.Filled.Close (an X.e once the vector adapters are merged). */
    @JvmField
    var b: Any? = null

    /** Font(resId, weight); weight is an s0.y_2 wrapper or a real FontWeight. */
    @JvmStatic
    fun b(resId: Int, weight: Any?): Any = Font(resId, fontWeight(weight))

    @JvmStatic
    fun n(closeable: AutoCloseable?, cause: Throwable?) {
        // the body of kotlin.AutoCloseable.closeFinally (internal to the standard library)
        when {
            closeable == null -> {}
            cause == null -> closeable.close()
            else -> try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }

    @JvmStatic
    fun p(a: Comparable<*>?, b: Comparable<*>?): Int {
        @Suppress("UNCHECKED_CAST")
        return compareValues(a as Comparable<Any>?, b as Comparable<Any>?)
    }

    /** BoxWithConstraints(modifier, alignment, propagateMinConstraints, content). */
    @JvmStatic
    fun a(modifier: N.l_2, alignment: N.d_2, propagateMinConstraints: Boolean, content: J.a_2, c: B.u_2, changed: Int) {
        val method = Class.forName("androidx.compose.foundation.layout.BoxWithConstraintsKt").getMethod(
            "BoxWithConstraints", Modifier::class.java, Alignment::class.java, Boolean::class.javaPrimitiveType,
            Function3::class.java, Composer::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
        try {
            method.invoke(null, N.l_2.unwrap(modifier), alignment.real, propagateMinConstraints, content.real, c.real, changed, 0)
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.cause ?: e
        }
        c.refresh()
    }

    // s0.y_2 (the FontWeight wrapper) belongs to the text adapters; until both are merged it is
    // unwrapped by name through s0.y_2.unwrap(Object).
    private fun fontWeight(weight: Any?): FontWeight = when (weight) {
        null -> FontWeight.Normal
        is FontWeight -> weight
        else -> Class.forName("s0.y_2").getMethod("unwrap", Any::class.java).invoke(null, weight) as FontWeight
    }

}
