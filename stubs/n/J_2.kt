/* Stand-in for the gesture loop (awaitEachGesture, here the whole detectDragGestures) on a wrapped PointerInputScope. */
package n

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset

object J_2 {
    /** scope.real.detectDragGestures(...), handing the handlers boxed offsets and wrapped changes. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    suspend fun e(scope: c0.z_2, block: B_2) {
        val start = block.onDragStart as (Any?) -> Any?
        val drag = block.onDrag as (Any?, Any?) -> Any?
        val end = block.onDragEnd as () -> Any?
        val cancel = block.onDragCancel as () -> Any?
        scope.real.detectDragGestures(
            onDragStart = { offset ->
                refresh(scope)
                start(geometry.Point(pack(offset)))
            },
            onDragEnd = { end() },
            onDragCancel = { cancel() },
            onDrag = { change, amount ->
                refresh(scope)
                drag(input.PointerChange(change), geometry.Point(pack(amount)))
            },
        )
    }

    /**
     * Unlike the real scope's live size, this copy updates only before the start and drag
     * handlers.
     */
    private fun refresh(scope: c0.z_2) {
        val s = scope.real.size
        scope.size = (s.width.toLong() shl 32) or (s.height.toLong() and 0xFFFFFFFFL)
    }

    private fun pack(o: Offset): Long = (o.x.toRawBits().toLong() shl 32) or (o.y.toRawBits().toLong() and 0xFFFFFFFFL)
}
