package app.media

import android.content.Context
import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.File

/**
 * The media engines, one instance each: HEAVY (PDF), MEDIUM (picture text), MODE_0 (archives and
 * fingerprints), VIDEO and AUDIO. compress goes to the engine it is called on.
 */
class ArchiveCounter private constructor(private val engine: Int) {
    /** What readVideoInfo reads from a video. */
    class VideoInfo(@JvmField val durationMs: Long, @JvmField val width: Int, @JvmField val height: Int, @JvmField val hasAudio: Boolean)

    suspend fun mergePdfs(job: TaskOutput, inputs: List<ConversionRequest>, transform: String?, quality: String?): File =
        PdfEngine.merge(job, inputs, transform, quality)

    suspend fun compress(job: TaskOutput, src: ConversionRequest, level: String): File = when (engine) {
        HEAVY_ENGINE -> PdfEngine.compress(job, src, level)
        VIDEO_ENGINE -> VideoEngine.compress(job, src, level)
        else -> AudioEngine.compress(job, src, level)
    }

    suspend fun extractPdfText(job: TaskOutput, src: ConversionRequest): Pair<File, String?> = PdfEngine.ocr(job, src)

    suspend fun splitPdf(job: TaskOutput, src: ConversionRequest): List<File> = PdfEngine.split(job, src)

    suspend fun renderPages(job: TaskOutput, src: ConversionRequest, format: String, transform: String?, file: File): List<File> =
        PdfEngine.render(job, src, format, transform, file)

    suspend fun extractTextToFile(job: TaskOutput, src: ConversionRequest): Pair<File, String?> = OcrEngine.pictureText(job, src)

    suspend fun countArchiveEntries(src: ConversionRequest, dest: File) = ArchiveEngine.unpack(src, dest)

    suspend fun zipFiles(zip: File, entries: List<Pair<File, String>>) = ArchiveEngine.zip(zip, entries)

    fun hashFile(file: File): String = ArchiveEngine.sha256(file)

    suspend fun muteVideo(job: TaskOutput, src: ConversionRequest): File = VideoEngine.mute(job, src)

    suspend fun encodeVideoToGif(job: TaskOutput, src: ConversionRequest, transform: String?): File = VideoEngine.gif(job, src, transform)

    suspend fun compressVideo(job: TaskOutput, src: ConversionRequest, transform: String?): File = VideoEngine.mp4(job, src, transform)

    suspend fun convertToFile(job: TaskOutput, src: ConversionRequest, ext: String, transform: String?, bitrate: Int? = null): File =
        AudioEngine.convert(job, src, ext, transform, bitrate)

    // Shapes that only the dead continuation classes re-enter (compile-only; nothing calls them).
    suspend fun convertToFile(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Any?): Any? = deadPath()

    suspend fun decodeTrack(a: Any?, b: Any?, c: Any?): Any? = deadPath()

    suspend fun loadPages(a: Any?, b: Any?, c: Any?): Any? = deadPath()

    companion object {
        private const val HEAVY_ENGINE = 0
        private const val VIDEO_ENGINE = 3

        @JvmField val HEAVY = ArchiveCounter(HEAVY_ENGINE)
        @JvmField val MEDIUM = ArchiveCounter(1)
        @JvmField val MODE_0 = ArchiveCounter(2)
        @JvmField val VIDEO = ArchiveCounter(VIDEO_ENGINE)
        @JvmField val AUDIO = ArchiveCounter(4)

        /** Opens a PDF, or says why it can't. */
        @JvmStatic
        fun loadPdf(context: Context, file: File): PDDocument = PdfEngine.load(context, file)

        @JvmStatic
        fun readVideoInfo(file: File): VideoInfo = VideoEngine.info(file)

        /** The self-test: [only] names the jobs to run (null: all); [progress] hears each one start. */
        suspend fun runSelfTest(context: Context, only: Set<String>?, progress: u2.c_2): String = SelfTest.run(context, only, progress)

        // Shapes that only the dead continuation classes re-enter (compile-only; nothing calls them).
        @JvmStatic
        suspend fun count(a: Any?, b: Any?, c: Any?, d: Any?): Any? = deadPath()

        @JvmStatic
        suspend fun unzipEntry(a: Any?, b: Any?, c: Any?, d: Any?, e: Boolean, f: Any?): Any? = deadPath()

        @JvmStatic
        suspend fun runSelfTest(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Any?, g: Any?, h: Any?, i: Any?, j: Any?, k: Any?): Any? = deadPath()

        internal fun deadPath(): Nothing = throw UnsupportedOperationException("dead path")
    }
}
