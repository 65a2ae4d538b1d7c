package app.media

import java.io.File

/** AUDIO's work. */
internal object AudioEngine {
    suspend fun compress(job: TaskOutput, src: ConversionRequest, level: String): File = TODO("step 8: audio")

    suspend fun convert(job: TaskOutput, src: ConversionRequest, ext: String, transform: String?, bitrate: Int?): File = TODO("step 8: audio")
}
