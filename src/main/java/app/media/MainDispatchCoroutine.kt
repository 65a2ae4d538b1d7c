/*
 * Waits for the next pointer event in the Main pass and returns it; it is usable only inside an
 * AwaitPointerEventScope.
 */
package app.media

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass

internal class MainDispatchCoroutine {
    suspend fun AwaitPointerEventScope.run(): PointerEvent {
        return awaitPointerEvent(PointerEventPass.Main)
    }
}
