/*
 * Builds the wheel's pointer-input handler: `awaitEachGesture` runs the block again for every
 * gesture, and each time a new `WheelSnapJob` is built from the same zone radii, view model,
 * animatables, scope and pending-selection state, then its `gesture()` handles that gesture.
 */
package app.media

import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

/** Entrada de puntero de la rueda: cada gesto lo atiende un [WheelSnapJob] nuevo. */
internal fun wheelSnapLauncher(
    zonaInicio: Float,
    zonaMedio: Float,
    zonaFin: Float,
    ActionAwaiter: MainViewModel,
    precisionAnim: Animatable<Float, AnimationVector1D>,
    accionAnim: Animatable<Float, AnimationVector1D>,
    agosto: CoroutineScope,
    view: View,
    seleccionPendiente: MutableState<Triple<ImageFormat, Int, Float>?>,
    reducirEfectos: Boolean,
): suspend PointerInputScope.() -> Unit = {
    awaitEachGesture {
        // `with` is needed because `gesture()` is an `AwaitPointerEventScope` extension declared
        // inside `WheelSnapJob`, so it takes the job as its dispatch receiver.
        with(
            WheelSnapJob(
                zonaInicio, zonaMedio, zonaFin, ActionAwaiter, precisionAnim, accionAnim,
                agosto, view, seleccionPendiente, reducirEfectos,
            )
        ) { gesture() }
    }
}
