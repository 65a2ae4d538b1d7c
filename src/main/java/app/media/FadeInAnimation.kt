/*
 * Snaps the animator to 0 and animates it to 1 with the l.u_2.a easing, taking 1200 ms when fadeIn
 * is true and 800 ms otherwise.
 */
package app.media

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

class FadeInAnimation(private val animator: Animatable<Float, AnimationVector1D>, private val fadeIn: Boolean) {
    suspend fun run() {
        animator.snapTo(0f)
        val duration = if (fadeIn) 1200 else 800
        val spec = tween<Float>(durationMillis = duration, easing = l.u_2.a)
        animator.animateTo(1f, spec)
    }
}
