/*
 * Always snaps the animator to 0, then animates it to 1 only while model.pendingAction is
 * non-null, taking 600 ms with fadeIn true and 320 ms otherwise.
 */
package app.media

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

class FadeInIfReady(private val animator: Animatable<Float, AnimationVector1D>, private val model: MainViewModel, private val fadeIn: Boolean) {
    suspend fun run() {
        animator.snapTo(0f)
        // With no pending action the value stays at 0 and run returns at once.
        if (model.pendingAction != null) {
            val spec = tween<Float>(durationMillis = if (fadeIn) 600 else 320, easing = l.u_2.a)
            animator.animateTo(1f, spec)
        }
    }
}
