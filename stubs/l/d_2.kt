/* Stand-in for androidx.compose.animation.core.Animatable<Float, AnimationVector1D>: a wrapper of the real one. */
package l

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class d_2(@JvmField val real: Animatable<Float, AnimationVector1D>) {
    /** value */
    fun d(): Any = real.value

    /** snapTo(value) */
    suspend fun e(value: Float) {
        real.snapTo(value)
    }
}
