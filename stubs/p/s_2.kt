/*
 * Stand-in for BoxWithConstraintsScope: b is the packed Constraints, a the density (private in the
 * real scope, so it comes from LocalDensity).
 */
package p

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints

class s_2(@JvmField val real: BoxWithConstraintsScope, @JvmField val b: Long, @JvmField val a: z0.b_2) {
    companion object {
        @JvmStatic
        @OptIn(androidx.compose.runtime.InternalComposeApi::class)
        fun wrap(scope: BoxWithConstraintsScope, composer: Composer): s_2 {
            val density = composer.consume(LocalDensity)
            val packed = Constraints::class.java.getMethod("unbox-impl").invoke(scope.constraints as Any) as Long
            return s_2(scope, packed, z0.b_2(density))
        }
    }
}
