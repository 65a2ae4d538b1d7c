/*
 * Starts FadeOutAnimation in the UnitDensity.INSTANCE context only when model.elapsed is above
 * zero; at zero or below nothing runs and the animator keeps its value.
 */
package app.media

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.withContext

class FadeOutIfPlaying(private val model: MainViewModel, private val animator: Animatable<Float, AnimationVector1D>, private val fadeIn: Boolean) {
    suspend fun run() {
        // Current value of the elapsed-time state
        if (model.elapsed.longValue > 0L) {
            // The animation result is dropped here.
            withContext(UnitDensity.INSTANCE) {
                FadeOutAnimation(animator, fadeIn).run()
            }
        }
    }
}
