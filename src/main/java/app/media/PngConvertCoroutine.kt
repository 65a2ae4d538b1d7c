/*
 * Compresses the store with FileTaskRunner, using png options and the "hq" setting, writes under
 * out/limit in the given folder, and returns the converter's result.
 */
package app.media

import android.content.Context
import java.io.File

internal class PngConvertCoroutine(private val context: Context, private val store: ConversionRequest, private val folder: File) {
    suspend fun run(): Any? {
        val files = listOf(store)
        val output = TaskOutput(context, File(folder, "out/limit"), files)
        val options = DialAction("png", ImageFormat.FORMATS, false)
        return FileTaskRunner.run(output, options, "hq", null)
    }
}
