package app.media

import android.content.Context
import android.graphics.RectF
import kotlinx.coroutines.CoroutineScope

import java.io.File

/** Renderiza [item] con la opción dada dentro de [area] y devuelve el resultado. */
internal fun fontLoadTask(
    context: Context,
    items: List<*>,
    file: File,
    item: DialAction,
    option: String?,
    area: RectF,
): suspend CoroutineScope.() -> Any? = {
    FileTaskRunner.run(TaskOutput(context, file, items), item, option, area)
}
