/* Stand-in for androidx.compose.ui.unit.Constraints accessors on the packed value. */
package z0

import androidx.compose.ui.unit.Constraints

object a_2 {
    /** hasBoundedHeight */
    @JvmStatic
    fun c(constraints: Long): Boolean = Constraints(constraints).hasBoundedHeight

    /** hasBoundedWidth */
    @JvmStatic
    fun d(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth

    /** maxHeight */
    @JvmStatic
    fun e(constraints: Long): Int = Constraints(constraints).maxHeight

    /** maxWidth */
    @JvmStatic
    fun f(constraints: Long): Int = Constraints(constraints).maxWidth
}
