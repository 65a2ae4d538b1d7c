package app.media

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.completeWith

/** Ejecuta [action] en un hilo propio y espera su resultado. */
internal fun <T> actionAwaiter(action: () -> T): suspend CoroutineScope.() -> T = {
    val resultado = CompletableDeferred<T>()
    Thread { resultado.completeWith(runCatching(action)) }.start()
    resultado.await()
}
