package app.media

import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal class ViewTransitionTask(private val animator: Animatable<Float, AnimationVector1D>, private val model: MainViewModel,
    private val fadeOutAnimator: Animatable<Float, AnimationVector1D>, private val view: View) {
    /**
     * Suspends for as long as the collection runs; the animator goes to the supplier, while the
     * model, fadeOutAnimator and view go to the collector.
     */
    suspend fun run() {
        // Observes the supplied snapshot value and hands every emission to the collector
        H2.y_2.b(B.A0_2(B.Y0_2(PageCountSupplier(l.d_2(animator), model, 0), null)))
            .j(ProgressCollector(model, l.d_2(fadeOutAnimator), view, 0))
    }
}
