package app.media

import java.io.File

/** MEDIUM's work: the text in a picture. */
internal object OcrEngine {
    suspend fun pictureText(job: TaskOutput, src: ConversionRequest): Pair<File, String?> = TODO("step 5: images")
}
