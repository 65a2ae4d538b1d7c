package app.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Ejecuta en el hilo principal el trabajo que necesita el contexto de [session]. */
internal fun contextWorker(session: TaskOutput): suspend CoroutineScope.() -> Any? = {
    val context = session.context
    withContext(Dispatchers.Main) { initTts(context) }
}
