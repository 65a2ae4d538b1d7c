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
    item: WheelItem,
    option: String?,
    area: RectF,
): suspend CoroutineScope.() -> Any? = {
    ItemRenderer.render(RenderSession(context, file, items), item, option, area)
}
