package app.media

object FileFilter {
    /** The progress callback of a task that reports to nobody. */
    @JvmField
    val defaultProgress = u2.c_2 { h2.j_2.a }
}
