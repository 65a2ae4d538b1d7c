/*
 * Creates a TextToSpeech engine and suspends until its init listener reports a status, then
 * returns the ready engine or throws.
 */
package app.media

import android.content.Context
import android.speech.tts.TextToSpeech
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun CoroutineScope.initTts(ctx: Context): TextToSpeech = suspendCancellableCoroutine { cont ->
    /** TextToSpeech initialises asynchronously; the init listener resumes the caller. */
    var tts: TextToSpeech? = null
    tts = TextToSpeech(ctx.applicationContext) { status ->
        if (status == TextToSpeech.SUCCESS) {
            cont.resume(tts!!)
        } else {
            tts?.shutdown()
            cont.resumeWithException(IllegalStateException("TTS init failed (status=$status)"))
        }
    }
    // If the waiting caller is cancelled, the engine is shut down so it is not left running.
    cont.invokeOnCancellation { tts?.shutdown() }
}
