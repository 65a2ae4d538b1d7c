/*
 * Snaps the animator to 0 and animates it to 1 with the default tween easing, taking 1800 ms when
 * fadeIn is true and 1000 ms otherwise.
 */
package app.media

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

class FadeOutAnimation(private val animator: Animatable<Float, AnimationVector1D>, private val fadeIn: Boolean) {
    suspend fun run(): AnimationResult<Float, AnimationVector1D> {
        animator.snapTo(0f)
        val spec = tween<Float>(durationMillis = if (fadeIn) 1800 else 1000)
        // The returned result tells the caller whether the run reached 1 or was interrupted.
        return animator.animateTo(1f, spec)
    }
}
