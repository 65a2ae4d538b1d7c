package app.media

/** The frame callback that answers the frame's own time, so PeriodicTicker gets its baseline. */
object FrameTimeReader : (Long) -> Long {
    override fun invoke(frameTimeNanos: Long): Long = frameTimeNanos
}
