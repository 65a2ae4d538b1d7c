/* Stand-in for androidx.compose.foundation.shape.RoundedCornerShapeKt (CircleShape, RoundedCornerShape). */
package s

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

class e private constructor() {
    companion object {
        /** CircleShape */
        @JvmField val a: d_2 = d_2(CircleShape)

        /** RoundedCornerShape(50) (percent) */
        @JvmStatic fun a(): d_2 = d_2(RoundedCornerShape(50))

        /** RoundedCornerShape(size.dp) */
        @JvmStatic fun b(size: Float): d_2 = d_2(RoundedCornerShape(size.dp))
    }
}
