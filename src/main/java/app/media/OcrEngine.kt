package app.media

import android.content.Context
import android.graphics.Bitmap
import com.googlecode.tesseract.android.TessBaseAPI
import java.io.File
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

/** MEDIUM's work: the text in a picture, read by tess-two (Tesseract) in English and Arabic. */
internal object OcrEngine {
    /** The Tesseract languages, as the tool's description promises. */
    const val LANGUAGES = "eng+ara"

    /** Reads the words of a picture into a .txt file, and gives them as the card's note too. */
    suspend fun pictureText(job: TaskOutput, src: ConversionRequest): Pair<File, String?> {
        // 3000 px is plenty for printed text and bounds Tesseract's memory.
        val bitmap = ImageUtils.decodeImage(src.file, 3000)
        coroutineContext.ensureActive()
        val text = recognize(job.context, bitmap)
        coroutineContext.ensureActive()
        if (text.isBlank()) {
            throw ActionException(LocalizedStrings.format("No words were found in this picture."), true)
        }
        val out = job.output(src, "txt", LocalizedStrings.format("text"))
        out.writeText(text)
        return Pair(out, text)
    }

    /**
     * Tesseract's text of one picture, trimmed. A phone without tess-two's native libraries, or
     * without the language data, gets "Something went wrong.".
     */
    fun recognize(context: Context, bitmap: Bitmap): String {
        val dataPath = prepareData(context)
        val api =
            try {
                TessBaseAPI()
            } catch (_: LinkageError) {
                // The class loads libjpgt, libpngt, liblept and libtess when first used; they are
                // built for Android's arm and x86 devices only.
                throw ActionException(LocalizedStrings.format("Something went wrong."))
            }
        try {
            val ready =
                try {
                    api.init(dataPath.path, LANGUAGES)
                } catch (_: IllegalArgumentException) {
                    false
                }
            if (!ready) throw ActionException(LocalizedStrings.format("Something went wrong."))
            api.setImage(bitmap.copy(Bitmap.Config.ARGB_8888, false))
            return api.getUTF8Text().orEmpty().replace("\r", "").trim()
        } finally {
            api.end()
        }
    }

    /**
     * The data path Tesseract is given: a folder whose tessdata subfolder holds one
     * <language>.traineddata per language. Files shipped in the app's assets under tessdata/ are
     * copied there once.
     */
    fun prepareData(context: Context): File {
        val root = File(context.filesDir, "ocr")
        val tessdata = File(root, "tessdata").apply { mkdirs() }
        val shipped = runCatching { context.assets.list("tessdata") }.getOrNull().orEmpty()
        for (language in LANGUAGES.split('+')) {
            val name = "$language.traineddata"
            val target = File(tessdata, name)
            if (target.length() > 0L || name !in shipped) continue
            // Copied under a temporary name first, so a copy cut short is never taken for data.
            val partial = File(tessdata, "$name.part")
            context.assets.open("tessdata/$name").use { input -> partial.outputStream().use { input.copyTo(it) } }
            partial.renameTo(target)
        }
        return root
    }
}
