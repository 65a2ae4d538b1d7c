package app.media

import android.content.Context
import java.io.File
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive

/** Runs jobs on the app's own sample files and reports, for each, whether it worked and how long it took. */
internal object SelfTest {
    private class Case(val name: String, val sample: String, val action: String, val ring: ImageFormat)

    private val cases = listOf(
        Case("png", "photo.png", "png", ImageFormat.FORMATS),
        Case("jpg", "photo.png", "jpg", ImageFormat.FORMATS),
        Case("webp", "photo.png", "webp", ImageFormat.FORMATS),
        Case("pdf", "photo.png", "pdf", ImageFormat.FORMATS),
        Case("compress", "photo.png", "compress", ImageFormat.TOOLS),
        Case("resize", "photo.png", "resize", ImageFormat.TOOLS),
        Case("rotate", "photo.png", "rotate", ImageFormat.TOOLS),
        Case("sha", "notes.txt", "sha", ImageFormat.TOOLS),
        Case("zip", "notes.txt", "zip", ImageFormat.TOOLS),
        Case("extract", "photos.zip", "extract", ImageFormat.FORMATS),
        Case("split", "report.pdf", "split", ImageFormat.TOOLS),
        Case("txt", "report.pdf", "txt", ImageFormat.FORMATS),
        Case("wav", "tone.wav", "aiff", ImageFormat.FORMATS),
        Case("cancel", "photo.png", "resize", ImageFormat.TOOLS),
    )

    /** Runs every case, or those named in [only], telling [progress] each case as it starts. */
    suspend fun run(context: Context, only: Set<String>?, progress: u2.c_2): String {
        val dir = File(context.cacheDir, "selftest").apply { deleteRecursively(); mkdirs() }
        val lines = ArrayList<String>()
        var passed = 0
        var failed = 0
        val started = System.nanoTime()
        for (case in cases.filter { only == null || it.name in only }) {
            coroutineContext.ensureActive()
            progress.c(LocalizedStrings.format("Self-test") + ": " + case.name + "…")
            val caseDir = File(dir, case.name).apply { mkdirs() }
            val item = DemoFiles.load(context, caseDir, case.sample)
            val action = DialAction(case.action, case.ring)
            val start = System.nanoTime()
            val problem = try {
                when (case.name) {
                    "png" -> check((PngConvertCoroutine(context, item, caseDir).run() as JobResult).outputs.isNotEmpty())
                    // A job cancelled after 400 ms must stop within two seconds.
                    "cancel" -> coroutineScope { TimedJobCoroutine(context, item, caseDir, action).run(this) }
                        .let { stopMs -> check(stopMs < 2000) { "still running $stopMs ms after the cancel" } }
                    else -> ProgressCoroutine(context, item, File(caseDir, "out"), action).run()
                        .let { check(it.outputs.isNotEmpty() || it.text != null) { "nothing came out" } }
                }
                null
            } catch (t: Throwable) {
                coroutineContext.ensureActive()
                t.message ?: t.javaClass.simpleName
            }
            val millis = (System.nanoTime() - start) / 1_000_000
            if (problem == null) passed++ else failed++
            lines.add((if (problem == null) "✓ " else "✗ ") + "${case.name} $millis ms" + (problem?.let { ": $it" } ?: ""))
        }
        dir.deleteRecursively()
        val seconds = (System.nanoTime() - started) / 1_000_000_000.0
        return "FileDial self-test: $passed passed, $failed failed (${"%.1f".format(java.util.Locale.US, seconds)} s)\n" + lines.joinToString("\n")
    }
}
