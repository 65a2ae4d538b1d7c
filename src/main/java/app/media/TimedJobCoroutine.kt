/*
 * Runs a ProgressCoroutine in the caller's scope for 400 ms, then cancels it and returns how many
 * milliseconds the job took to finish after the cancel.
 */
package app.media

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

internal class TimedJobCoroutine(private val context: Context, private val store: ConversionRequest, private val file: File, private val options: DialAction) {
    suspend fun run(scope: CoroutineScope): Long {
        val task = scope.launch { ProgressCoroutine(context, store, file, options).run() }
        delay(400L)
        // The clock starts after the delay, so the 400 ms run is not part of the returned figure.
        val start = System.currentTimeMillis()
        task.cancel()
        task.join()
        return System.currentTimeMillis() - start
    }
}
