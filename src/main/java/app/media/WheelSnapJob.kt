package app.media

import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import geometry.sectorIndex
import geometry.wrapAngle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.roundToInt

/**
 * Un gesto sobre el botón de la rueda. Según la distancia al centro del primer toque se elige la
 * zona: fuera de la rueda (o con algo ya abierto) un toque cierra o aplica; dentro se abre la rueda
 * de formatos o de herramientas, que se gira arrastrando, se elige un sector al soltar sin
 * arrastrar o, manteniendo pulsado, se abren las opciones del sector.
 */
internal class WheelSnapJob(
    private val zonaInicio: Float,
    private val zonaMedio: Float,
    private val zonaFin: Float,
    private val ActionAwaiter: MainViewModel,
    private val precisionAnim: Animatable<Float, AnimationVector1D>,
    private val accionAnim: Animatable<Float, AnimationVector1D>,
    private val agosto: CoroutineScope,
    private val view: View,
    private val seleccionPendiente: MutableState<Triple<ImageFormat, Int, Float>?>,
    private val reducirEfectos: Boolean,
) {
    /**
     * Clockwise from the top, as GaugeDrawer draws: a point straight above the centre gives 0°,
     * straight right gives 90°, straight below 180° and straight left -90°.
     */
    private companion object {
        /** Ángulo en grados de [b] alrededor de [a], en sentido horario desde arriba. */
        fun InputFormat(a: Offset, b: Offset): Float =
            atan2((b - a).x, -(b - a).y) * 180f / PI.toFloat()
    }

    suspend fun AwaitPointerEventScope.gesture() {
        val down = awaitFirstDown()
        val center = Offset(size.width / 2f, size.height / 2f)
        val dist = (down.position - center).getDistance()
        val zona = when {
            dist < zonaInicio -> 0
            dist < zonaMedio -> 2
            // Zone numbers do not follow distance: the centre is 0, the inner ring is 2 (tools)
            // and the outer ring is 1 (formats). The outer edge has an 8% margin. Anything beyond
            // it is -1.
            dist < zonaFin * 1.08f -> 1
            else -> -1
        }
        val abierto = ActionAwaiter.pendingAction
        if (abierto != null || ActionAwaiter.progressMessage != null || ActionAwaiter.items.isEmpty() || zona <= 0) {
            // Solo cuenta como toque si se suelta sin alejarse más del doble del umbral de arrastre.
            while (true) {
                val cambio = awaitPointerEvent(PointerEventPass.Main).changes.first()
                if (!cambio.pressed) break
                if ((cambio.position - down.position).getDistance() > viewConfiguration.touchSlop * 2) return
            }
            // A touch outside the wheel ends here with no action. On a ring, it applies an option
            // only when an item is open.
            if (zona != 0 && (ActionAwaiter.items.isNotEmpty() || zona <= 0)) {
                if (abierto != null && zona > 0) {
                    val opciones = abierto.choices(ActionAwaiter.selectedType)
                    ActionAwaiter.runJob(
                        abierto,
                        opciones[Math.floorMod((InputFormat(center, down.position) / (360f / opciones.size)).roundToInt(), opciones.size)],
                        null,
                    )
                }
                return
            }
            when {
                ActionAwaiter.progressMessage != null -> ActionAwaiter.cancelJob(false)
                // The order of checks matters: a pending edit is closed before an open item, and
                // dismissal happens only with no targets.
                ActionAwaiter.pendingAction != null -> ActionAwaiter.pendingAction = null
                ActionAwaiter.items.isEmpty() -> ActionAwaiter.dispatcher()
                else -> ActionAwaiter.pickSelected?.let { ActionAwaiter.runJob(it, null, null) }
            }
            return
        }

        val modo = if (zona == 1) ImageFormat.FORMATS else ImageFormat.TOOLS
        val giro = if (modo == ImageFormat.FORMATS) precisionAnim else accionAnim
        val items = if (modo == ImageFormat.FORMATS) ActionAwaiter.formatItems else ActionAwaiter.otherItems
        val total = items.size
        // An empty wheel ends the gesture without changing the wheel mode.
        if (total == 0) return
        ActionAwaiter.tab = modo
        // Stops any running snap so dragging starts from the current value.
        agosto.launch { giro.stop() }
        var anguloPrevio = InputFormat(center, down.position)
        // The sector is fixed at press time. Tap and long press both use this index.
        val indice = sectorIndex(total, giro.value - anguloPrevio)
        val velocidad = androidx.emoji2.text.m_2(2, false)
        var anguloArrastre = giro.value
        velocidad.a(anguloArrastre, down.uptimeMillis)
        val tieneOpciones = items[indice].choices(ActionAwaiter.selectedType).isNotEmpty()
        val sector = 360f / total
        var arrastrando = false
        var opcionesAbiertas = false
        while (true) {
            // The 20 ms timeout keeps long-press progress updating while the finger is still.
            val evento = withTimeoutOrNull(20L) { awaitPointerEvent() }
            if (evento == null) {
                // Sin movimiento: mantener pulsado 450 ms abre las opciones del sector.
                if (arrastrando || !tieneOpciones) continue
                // Example: 225 ms held gives 0.5.
                val progreso = (SystemClock.uptimeMillis() - down.uptimeMillis) / 450f
                seleccionPendiente.value = Triple(modo, indice, progreso.coerceIn(0f, 1f))
                if (progreso < 1f) continue
                seleccionPendiente.value = null
                if (SoundPlayer.hapticsEnabled) {
                    view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                }
                ActionAwaiter.queueAction(items[indice])
                opcionesAbiertas = true
            } else {
                val cambio = evento.changes.first()
                if (cambio.pressed) {
                    val posicion = cambio.position
                    val angulo = InputFormat(center, posicion)
                    // Near the ±180° seam of atan2, the raw difference jumps by about 360, so it
                    // goes through wrapAngle first.
                    val delta = wrapAngle(angulo - anguloPrevio)
                    if (!arrastrando && (posicion - down.position).getDistance() > viewConfiguration.touchSlop) {
                        seleccionPendiente.value = null
                        arrastrando = true
                    }
                    if (arrastrando) {
                        anguloArrastre += delta
                        // The angle is accumulated locally, so it never depends on earlier snap
                        // launches having run.
                        agosto.launch { giro.snapTo(anguloArrastre) }
                        velocidad.a(anguloArrastre, cambio.uptimeMillis)
                    }
                    cambio.consume()
                    anguloPrevio = angulo
                    continue
                }
                seleccionPendiente.value = null
                if (!arrastrando) {
                    // Example: 8 items make 45° sectors, so index 3 turns to 135°.
                    agosto.launch { giro.animateTo(-indice * sector) }
                    ActionAwaiter.setTab(modo, indice)
                    ActionAwaiter.runJob(items[indice], null, null)
                } else {
                    val impulso = velocidad.b().coerceIn(-4000f, 4000f)
                    agosto.launch {
                        // Example: 100° with 45° sectors rounds to 2, which gives 90°.
                        val destino = (giro.value / sector).roundToInt() * sector
                        if (reducirEfectos) giro.snapTo(destino) else giro.animateTo(destino, initialVelocity = impulso)
                    }
                }
            }
            if (opcionesAbiertas) {
                // Espera a que se levanten todos los dedos.
                do {
                    val restante = awaitPointerEvent(PointerEventPass.Main)
                } while (restante.changes.any { it.pressed })
            }
            // Release and completed long press both end the gesture here.
            return
        }
    }
}
