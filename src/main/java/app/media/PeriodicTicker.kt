package app.media

import kotlin.coroutines.coroutineContext

class PeriodicTicker(private val session: B.m0_2) {
    suspend fun run() {
        // The first frame time is read once and kept as the baseline for every tick.
        var markNanos = B.w.B(coroutineContext).p(FrameTimeReader)
        // Ticks on every frame, measured from the first frame time
        while (true) {
            B.w.B(coroutineContext).p(ProgressTicker(markNanos, session))
        }
    }
}
