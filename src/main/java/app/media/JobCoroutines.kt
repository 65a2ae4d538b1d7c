package app.media

import android.content.Context
import android.graphics.RectF
import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs FileTaskRunner on the job's files off the main thread, posting progress to the view model. */
internal class ProcessJobCoroutine(
    private val vm: MainViewModel,
    private val items: List<Any?>,
    private val outDir: File,
    private val action: DialAction,
    private val choice: String?,
    private val rect: RectF?,
    private val jobIndex: Int,
) {
    suspend fun run(): JobResult {
        val handler = Handler(Looper.getMainLooper())
        val task = TaskOutput(vm.context, items, outDir, u2.c_2 { f ->
            handler.post(ProgressUpdater(jobIndex, vm, (f as Number).toFloat()))
            h2.j_2.a
        })
        return withContext(Dispatchers.Default) { FileTaskRunner.run(task, action, choice, rect) }
    }
}

/** Saves a finished job's outputs into Downloads › FileDial. */
internal class SaveOutputCoroutine(private val vm: MainViewModel, private val outDir: File, private val result: JobResult) {
    fun run(): List<Pair<Uri, String>> = archive.FileUtils.saveToDownloads(vm.context, outDir, result.outputs)
}

/** Deletes the folder of a job whose result nobody wants any more. */
internal class DiscardOutputCoroutine(private val dir: File) {
    fun run() = dir.deleteRecursively()
}

/** Deletes a finished job's folder. */
internal class CleanupCoroutine(private val dir: File) {
    fun run() = dir.deleteRecursively()
}

/** One job on one file without a view model, as the self-test runs it. */
internal class ProgressCoroutine(private val context: Context, private val item: ConversionRequest, private val outDir: File, private val action: DialAction) {
    suspend fun run(): JobResult =
        withContext(Dispatchers.Default) { FileTaskRunner.run(TaskOutput(context, outDir, listOf(item)), action, null, null) }
}
