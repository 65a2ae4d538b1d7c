/*
 * Runs FadeInAnimation's snap to 0 and fade to 1 inside the UnitDensity.INSTANCE context,
 * suspending until the fade completes or is cancelled.
 */
package app.media

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.withContext

internal class FadeInLauncher(private val animator: Animatable<Float, AnimationVector1D>, private val fadeIn: Boolean) {
    suspend fun run() {
        withContext(UnitDensity.INSTANCE) {
            FadeInAnimation(animator, fadeIn).run()
        }
    }
}
