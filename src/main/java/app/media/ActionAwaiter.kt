package app.media

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/** Ejecuta [action] en un hilo propio y espera su resultado. */
internal fun <T> actionAwaiter(action: () -> T): suspend CoroutineScope.() -> T = {
    val resultado = CompletableDeferred<T>()
    Thread { resultado.complete(action()) }.start()
    resultado.await()
}
