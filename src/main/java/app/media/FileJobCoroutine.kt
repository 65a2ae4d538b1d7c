/*
 * Runs one file job under a time limit, then turns the outcome into the owner's dialog, stats and
 * feedback. ProcessJobCoroutine does the work. On success, SaveOutputCoroutine writes the outputs
 * on the IO dispatcher, and then XP, job count, tricks and bytes saved are updated in shared
 * preferences. jobIndex is checked against owner.jobId after processing and again after saving, so
 * a job that has been replaced stops touching the UI. Unless an earlier return fires, the progress
 * message and running job are then cleared and CleanupCoroutine runs on IO.
 */
package app.media

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.RectF
import android.os.Build
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException

internal class FileJobCoroutine(private val jobIndex: Int, private val owner: MainViewModel, private val options: DialAction, private val paths: kotlin.collections.List<Any?>, private val source: File, private val title: String?, private val bounds: RectF?, private val kind: FileKind) {
    suspend fun run() {
        val file = source
        val m = owner
        // runCatching turns a timeout, a cancellation or any failure into a failed Result, which
        // the error branch below reads.
        val step: Result<JobResult> = runCatching {
            // Time limit depends on the selected type's position and on the action.
            val timeout: Long = when (m.selectedType.ordinal) {
                // Ordinal 5 allows 20 minutes, and ordinals 6 and 7 allow 10. Any other type gets
                // 10 minutes for ocr or speak and 5 minutes for every other action.
                5 -> 1200000L
                6, 7 -> 600000L
                else -> if (options.id == "ocr" || options.id == "speak") 600000L else 300000L
            }
            withTimeout(timeout) {
                ProcessJobCoroutine(m, paths, file, options, title, bounds, jobIndex).run()
            }
        }
        // A newer job has replaced this one.
        if (this.jobIndex != m.jobId) {
            // The unwanted output is discarded, and none of the dialog, stats or cleanup steps
            // below run. NonCancellable lets the files go even when this job was stopped.
            withContext(NonCancellable + Dispatchers.IO) { DiscardOutputCoroutine(file).run() }
            return
        }
        val view = m.view
        val currentJob = options
        val currentKind = kind
        if (step.isSuccess) {
            val r = step.getOrThrow()
            val saved = runCatching {
                withContext(Dispatchers.IO) { SaveOutputCoroutine(m, file, r).run() }
            }
            // Checked again because saving suspends, and a new job may have started during it.
            if (this.jobIndex != m.jobId) {
                withContext(NonCancellable + Dispatchers.IO) { DiscardOutputCoroutine(file).run() }
                return
            }
            // A failed save shows a status-2 dialog, clears the running job and its files, and
            // returns before the stats update.
            if (saved.exceptionOrNull() != null) {
                m.progressMessage = null
                m.job = null
                m.showDialog(ResultItem(2, LocalizedStrings.format("The new file could not be saved."), emptyList(), emptyList(), null, 0))
                if (view != null) {
                    SoundPlayer.stop(view)
                }
                withContext(NonCancellable + Dispatchers.IO) { CleanupCoroutine(file).run() }
                return
            }
            // Each output is a pair whose first and second parts become the two separate lists in
            // the ResultItem below.
            val outputs = saved.getOrDefault(emptyList())
            val prefs = m.statsStore.prefs
            // The level is taken before any XP is added, so it can be compared with the level
            // after the gain.
            val previousLevel = levelForXp(prefs.getInt("xp", 0))
            // The key is the kind's name in root-locale lowercase, then a dot, then the action id.
            val trick = "${currentKind.name.lowercase(Locale.ROOT)}.${currentJob.id}"
            val mutableSet = (prefs.getStringSet("tricks", emptySet()) ?: emptySet()).toMutableSet()
            // Set.add is true only the first time this kind and action pair is seen, and only that
            // first time earns the 15-point bonus.
            val z = if (mutableSet.add(trick)) {
                15
            } else {
                0
            }
            // Bonus of up to 10 for each output beyond the first.
            val gained = minOf(10, maxOf(0, r.outputs.size - 1)) + (z + 10)
            val editor = prefs.edit().putInt("jobs", prefs.getInt("jobs", 0) + 1)
                .putInt("xp", prefs.getInt("xp", 0) + gained).putStringSet("tricks", mutableSet)
            val newSize = r.outputBytes
            // Savings count only when the result has at least one byte, is smaller than the
            // original, and the action is compress or resize. For example, 5000 shrinking to 3000
            // adds 2000 to "saved".
            if (1L <= newSize) {
                val oldSize = r.inputBytes
                if (newSize < oldSize && (currentJob.id == "compress" || currentJob.id == "resize")) {
                    editor.putLong("saved", oldSize - newSize + prefs.getLong("saved", 0L))
                }
            }
            editor.apply()
            // apply updates the in-memory preferences at once, so this read already includes the
            // gained XP.
            val int2 = prefs.getInt("xp", 0)
            m.xp.intValue = int2
            val newLevel = levelForXp(m.xp.intValue)
            val text = if (newLevel > previousLevel) {
                LocalizedStrings.format("Level up! You are now: %@", levelName(newLevel))
            } else {
                null
            }
            // The level-up text, or null, is read again below to choose between the level-up tone
            // and the done tone.
            m.resultNote = text
            if (currentJob.id == "sha") {
                val fingerprint = r.text
                if (fingerprint != null) {
                    val clipboard = m.context.getSystemService("clipboard") as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("FileDial", fingerprint))
                }
            }
            val message = if (currentJob.id == "sha") LocalizedStrings.format("Copied the fingerprint") else LocalizedStrings.format("Done!")
            val newItem = ResultItem(
                0,
                message,
                outputs.map { it.first },
                outputs.map { it.second },
                r.text,
                gained
            )
            m.showDialog(newItem)
            // Stores the System.nanoTime reading at the moment the success dialog is shown.
            val nanoTime = System.nanoTime()
            m.elapsed.longValue = nanoTime
            if (view != null) {
                val levelledUp = m.resultNote != null
                if (SoundPlayer.hapticsEnabled) {
                    view.performHapticFeedback(if (Build.VERSION.SDK_INT >= 30) 16 else 0)
                }
                SoundPlayer.play(if (levelledUp) SoundPlayer.levelUpTone else SoundPlayer.doneTone)
            }
        }
        // A Result is either a success or a failure, so only one of the two blocks runs.
        val error = step.exceptionOrNull()
        if (error != null) {
            // The timeout branch must come before the CancellationException branch, because
            // TimeoutCancellationException is a subclass of it.
            val item = when (error) {
                is TimeoutCancellationException -> ResultItem(2, LocalizedStrings.format("This took too long, so it was stopped."), emptyList(), emptyList(), null, 0)
                is ActionException -> ResultItem(
                    if (error.recoverable) 1 else 2,
                    error.message ?: LocalizedStrings.format("Something went wrong."),
                    emptyList(),
                    emptyList(),
                    null,
                    0
                )
                is CancellationException -> ResultItem(1, LocalizedStrings.format("Stopped."), emptyList(), emptyList(), null, 0)
                else -> {
                    // Only unexpected exception types are logged.
                    Log.e("FileDial", "job failed", error)
                    ResultItem(2, LocalizedStrings.format("Something went wrong."), emptyList(), emptyList(), null, 0)
                }
            }
            m.showDialog(item)
            val value = m.dialog
            // The dialog is read back, and the sound is stopped only when it shows status 2.
            if (value != null && value.status == 2 && view != null) {
                SoundPlayer.stop(view)
            }
        }
        // Both the success path and the failure path reach this shared tail unless they returned
        // earlier.
        m.progressMessage = null
        m.job = null
        withContext(NonCancellable + Dispatchers.IO) { CleanupCoroutine(file).run() }
    }
}
