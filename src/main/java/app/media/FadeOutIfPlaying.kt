package app.media

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.withContext

class FadeOutIfPlaying(private val model: JobViewModel, private val animator: Animatable<Float, AnimationVector1D>, private val fadeIn: Boolean) {
    suspend fun run() {
        val elapsed = model.elapsed
        // Current value of the elapsed-time state
        if ((L.o_2.s(elapsed.n, elapsed) as B.U0_2).c > 0L) {
            withContext(AnimationScale) {
                FadeOutAnimation(animator, fadeIn).run()
            }
        }
    }
}
