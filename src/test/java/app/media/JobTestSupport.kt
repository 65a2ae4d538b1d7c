package app.media

import android.content.Context
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** A view model on the main looper, and ways to drive it the way the screens do. */
object JobTestSupport {
    val context: Context get() = RuntimeEnvironment.getApplication()

    fun viewModel() = MainViewModel(context, CoroutineScope(SupervisorJob() + Dispatchers.Main))

    /** Runs the main looper, its clock moving on, until the condition holds (background work runs meanwhile). */
    fun await(seconds: Int = 60, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(5)
        }
        fail("timed out")
    }

    /** The bytes of a saved output, read back from Downloads. */
    fun outputBytes(uri: Uri): ByteArray = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }

    /** A zip package holding each (name, text) entry. */
    fun zip(vararg entries: Pair<String, String>): ByteArray = ByteArrayOutputStream().also { bytes ->
        ZipOutputStream(bytes).use { out ->
            for ((name, text) in entries) {
                out.putNextEntry(ZipEntry(name))
                out.write(text.toByteArray())
                out.closeEntry()
            }
        }
    }.toByteArray()

    fun zip(entries: Map<String, String>) = zip(*entries.toList().toTypedArray())

    fun file(name: String, bytes: ByteArray): File =
        File(context.cacheDir, "in-" + System.nanoTime()).apply { mkdirs() }.let { File(it, name).apply { writeBytes(bytes) } }

    /** Opens the files as the share sheet would and waits until the dial has them. */
    fun open(vm: MainViewModel, vararg files: File) {
        vm.enqueue(files.map { Uri.fromFile(it) }, null)
        await { vm.progressMessage == null && vm.items.size == files.size }
    }

    /** The dial action with this id, on either ring. */
    fun action(vm: MainViewModel, id: String): DialAction =
        (vm.formatItems + vm.otherItems).firstOrNull { it.id == id } ?: error("$id is not on the dial")

    /** Runs one dial action and waits for the result card. */
    fun run(vm: MainViewModel, id: String, choice: String? = null): ResultItem {
        vm.runJob(action(vm, id), choice)
        await { vm.progressMessage == null && vm.dialog != null }
        return vm.dialog!!
    }
}
