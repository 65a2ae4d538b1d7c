/*
 * Runs FadeInIfReady inside the UnitDensity.INSTANCE coroutine context, so its snap and any fade
 * happen there, and suspends until that fade finishes.
 */
package app.media

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.withContext

class FadeInIfReadyLauncher(private val model: MainViewModel, private val animator: Animatable<Float, AnimationVector1D>, private val fadeIn: Boolean) {
    suspend fun run() {
        withContext(UnitDensity.INSTANCE) {
            FadeInIfReady(animator, model, fadeIn).run()
        }
    }
}
