package app.media

import android.util.Log
import com.ixrivio.filedial.MainActivity
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the self-test and publishes its report (or the crash that stopped it) to the log
 * and to the activity state.
 */
class SelfTestTask(private val activity: MainActivity, private val testFiles: Set<String>?) {
    suspend fun run(scope: CoroutineScope) {
        // Any Throwable but a cancellation, not only Exception, becomes the report text, so a crash
        // still reaches the log and the activity state.
        val report = try { ArchiveCounter.runSelfTest(activity.applicationContext, testFiles, SelfTestProgressLine(16, activity)) }
                     catch (e: CancellationException) { throw e }
                     catch (t: Throwable) { "SELFTEST CRASHED: $t" }
        Log.i("FileDialSelfTest", report)
        activity.st.lastError.value = report
    }
}
