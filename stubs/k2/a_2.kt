/*
 * Stand-in for merged Kotlin statics: the Close icon cache (field b), Font (b), closeFinally for
 * AutoCloseable (n) and BoxWithConstraints (a).
 */
package k2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

object a_2 {
    /** The cache behind Icons.Filled.Close. */
    @JvmField
    var b: X.e? = null

    /** Font(resId, weight); weight is an s0.y_2 wrapper or a real FontWeight. */
    @JvmStatic
    fun b(resId: Int, weight: Any?): s0.D_2 = s0.D_2(Font(resId, fontWeight(weight)))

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

    private fun fontWeight(weight: Any?): FontWeight = if (weight == null) FontWeight.Normal else s0.y_2.unwrap(weight) as FontWeight

}
