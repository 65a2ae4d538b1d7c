package app.media

import android.speech.tts.TextToSpeech
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

import java.io.File

/**
 * Sintetiza [text] en [file] con [tts] desde otro hilo y espera a que el listener del enunciado
 * reanude; si se cancela, se detiene el motor.
 */
internal fun speechSpeaker(tts: TextToSpeech, text: String, file: File): suspend CoroutineScope.() -> Any? = {
    suspendCancellableCoroutine<Any?> { cont ->
        val utteranceId = "fd" + System.nanoTime()
        // The listener and cancellation hook are set before synthesis starts, so an early finish
        // or cancel is not missed.
        tts.setOnUtteranceProgressListener(SpeechCallback(utteranceId, E2.f_2(cont)))
        cont.invokeOnCancellation { tts.stop() }
        Thread(SynthesisTask(tts, text, file, utteranceId, async.AwaiterImpl(cont))).start()
    }
}
