package app.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.cos.COSName
import com.tom_roush.pdfbox.cos.COSStream
import com.tom_roush.pdfbox.multipdf.PDFMergerUtility
import com.tom_roush.pdfbox.multipdf.Splitter
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.PDResources
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException
import com.tom_roush.pdfbox.pdmodel.graphics.form.PDFormXObject
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject
import com.tom_roush.pdfbox.text.PDFTextStripper
import java.io.File
import java.io.IOException
import kotlin.coroutines.coroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.ensureActive

/** HEAVY's work: PDFs. */
internal object PdfEngine {
    /** A4 in points: pictures become pages of their own shape that fit on it. */
    private const val PAGE_LONG = 842f
    private const val PAGE_SHORT = 595f

    /** Longest side of a rendered page, so a poster-sized page can't exhaust memory. */
    private const val MAX_RENDER_SIDE = 8000

    private fun cantRead() = ActionException(LocalizedStrings.format("This PDF can't be read."))

    private fun locked() = ActionException(LocalizedStrings.format("This PDF is locked with a password."))

    private fun noPages() = ActionException(LocalizedStrings.format("This PDF has no pages."))

    /** Opens a PDF with pdfbox; an owner-only lock (empty user password) is dropped for saving. */
    fun load(context: Context, file: File): PDDocument {
        PDFBoxResourceLoader.init(context.applicationContext ?: context)
        val doc = try {
            PDDocument.load(file)
        } catch (_: InvalidPasswordException) {
            throw locked()
        } catch (_: IOException) {
            throw cantRead()
        } catch (_: RuntimeException) {
            throw cantRead()
        }
        if (doc.numberOfPages == 0) {
            doc.close()
            throw noPages()
        }
        if (doc.isEncrypted) doc.isAllSecurityToBeRemoved = true
        return doc
    }

    /**
     * Joins PDFs and pictures, in order, into one PDF. quality "MQ"/"LQ"/null picks how pictures
     * are stored; one picture alone is the picture → PDF format, named with its quality.
     */
    suspend fun merge(job: TaskOutput, inputs: List<ConversionRequest>, transform: String?, quality: String?): File {
        val first = inputs.first()
        val out = when {
            inputs.size > 1 -> job.output(first, "pdf", LocalizedStrings.format("merged"))
            quality != null -> job.output(first, "pdf", quality)
            else -> job.output(first, "pdf")
        }
        val opened = ArrayList<PDDocument>()
        try {
            PDDocument().use { merged ->
                for (input in inputs) {
                    coroutineContext.ensureActive()
                    when (input.kind) {
                        FileKind.PDF -> {
                            val doc = load(job.context, input.file)
                            opened.add(doc)
                            PDFMergerUtility().appendDocument(merged, doc)
                        }
                        FileKind.IMAGE -> addPicture(merged, input, quality)
                        else -> FileTaskRunner.rejectFile()
                    }
                }
                merged.save(out)
            }
        } finally {
            opened.forEach { it.close() }
        }
        return out
    }

    /** One page the picture's shape, fitted to A4: full size at 92 % JPEG, MQ ≤ 2048 px at 80 %, LQ ≤ 1280 px at 60 %. */
    private fun addPicture(doc: PDDocument, input: ConversionRequest, quality: String?) {
        val (maxSide, jpegQuality) = when (quality) {
            "MQ" -> 2048 to 0.8f
            "LQ" -> 1280 to 0.6f
            else -> null to 0.92f
        }
        val bitmap = ImageUtils.decodeImage(input.file, maxSide)
        // Transparency survives only losslessly, and only at full quality; otherwise it turns white.
        val image = if (quality == null && bitmap.hasAlpha()) {
            LosslessFactory.createFromImage(doc, bitmap)
        } else {
            JPEGFactory.createFromImage(doc, flatten(bitmap), jpegQuality)
        }
        val scale = min(PAGE_LONG / max(bitmap.width, bitmap.height), PAGE_SHORT / min(bitmap.width, bitmap.height))
        val page = PDPage(PDRectangle(bitmap.width * scale, bitmap.height * scale))
        doc.addPage(page)
        PDPageContentStream(doc, page).use { it.drawImage(image, 0f, 0f, page.mediaBox.width, page.mediaBox.height) }
    }

    private fun flatten(bitmap: Bitmap): Bitmap {
        if (!bitmap.hasAlpha()) return bitmap
        val opaque = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        opaque.eraseColor(Color.WHITE)
        android.graphics.Canvas(opaque).drawBitmap(bitmap, 0f, 0f, null)
        return opaque
    }

    /**
     * Saves a smaller copy. Every level compresses streams stored raw; medium also re-encodes the
     * pictures inside as JPEG 65 % up to 2048 px, strong as JPEG 45 % up to 1024 px. A copy that is
     * not smaller is dropped with a notice.
     */
    suspend fun compress(job: TaskOutput, src: ConversionRequest, level: String): File {
        val out = job.output(src, "pdf", LocalizedStrings.format("compressed"))
        load(job.context, src.file).use { doc ->
            val pictures = when (level) {
                "light" -> null
                "strong" -> 1024 to 0.45f
                else -> 2048 to 0.65f
            }
            if (pictures != null) {
                val replaced = HashMap<COSStream, PDImageXObject>()
                val seen = HashSet<Any>()
                for (page in doc.pages) lightenPictures(doc, page.resources, pictures.first, pictures.second, replaced, seen)
            }
            for (holder in doc.document.objects) {
                val stream = holder.`object` as? COSStream ?: continue
                if (stream.filters == null) {
                    val data = stream.createRawInputStream().use { it.readBytes() }
                    stream.createOutputStream(COSName.FLATE_DECODE).use { it.write(data) }
                }
            }
            doc.save(out)
        }
        if (out.length() >= src.file.length()) {
            out.delete()
            throw ActionException(LocalizedStrings.format("This PDF is already as small as it gets."), true)
        }
        return out
    }

    /** Puts smaller JPEGs in place of the colour pictures of these resources and their forms. */
    private suspend fun lightenPictures(
        doc: PDDocument,
        resources: PDResources?,
        maxSide: Int,
        quality: Float,
        replaced: HashMap<COSStream, PDImageXObject>,
        seen: HashSet<Any>
    ) {
        if (resources == null || !seen.add(resources.cosObject)) return
        for (name in resources.xObjectNames.toList()) {
            coroutineContext.ensureActive()
            when (val xObject = resources.getXObject(name)) {
                is PDFormXObject -> lightenPictures(doc, xObject.resources, maxSide, quality, replaced, seen)
                is PDImageXObject -> {
                    val original = xObject.cosObject
                    val smaller = replaced[original] ?: run {
                        // Masks, 1-bit scans and pictures with transparency keep their exact form.
                        if (xObject.isStencil || xObject.bitsPerComponent == 1 || xObject.softMask != null ||
                            original.containsKey(COSName.MASK)
                        ) return@run null
                        val bitmap = ImageUtils.scaleDown(xObject.image, maxSide)
                        JPEGFactory.createFromImage(doc, flatten(bitmap), quality)
                            .takeIf { it.cosObject.length < original.length }
                            ?.also { replaced[original] = it }
                    }
                    if (smaller != null) resources.put(name, smaller)
                }
            }
        }
    }

    /** The PDF's own text, in reading order, as a .txt and as the note. */
    suspend fun ocr(job: TaskOutput, src: ConversionRequest): Pair<File, String?> {
        val text = load(job.context, src.file).use { doc ->
            coroutineContext.ensureActive()
            PDFTextStripper().apply { sortByPosition = true }.getText(doc)
        }.replace("\r", "").trim()
        if (text.isBlank()) throw ActionException(LocalizedStrings.format("No words were found in this PDF."), true)
        val out = job.output(src, "txt", LocalizedStrings.format("text"))
        out.writeText(text)
        return Pair(out, text)
    }

    /** One PDF per page, named "name (page N)". */
    suspend fun split(job: TaskOutput, src: ConversionRequest): List<File> =
        load(job.context, src.file).use { doc ->
            if (doc.numberOfPages == 1) throw ActionException(LocalizedStrings.format("This PDF has only one page."), true)
            Splitter().split(doc).mapIndexed { i, part ->
                part.use {
                    coroutineContext.ensureActive()
                    job.output(src, "pdf", LocalizedStrings.format("page") + " " + (i + 1)).also { out -> part.save(out) }
                }
            }
        }

    /**
     * Renders every page with Android's PdfRenderer at the dpi the choice names (hq 300, mq 200,
     * lq 100) on white, saved through ImageUtils. A one-page PDF gives "name.ext", more give
     * "name (page N).ext".
     */
    suspend fun render(job: TaskOutput, src: ConversionRequest, format: String, transform: String?, file: File): List<File> {
        val dpi = when (transform) {
            "mq" -> 200
            "lq" -> 100
            else -> 300
        }
        val outputs = ArrayList<File>()
        val descriptor = try {
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        } catch (_: IOException) {
            throw cantRead()
        }
        descriptor.use {
            val renderer = try {
                PdfRenderer(descriptor)
            } catch (_: SecurityException) {
                throw locked()
            } catch (_: Exception) {
                throw cantRead()
            }
            renderer.use {
                val count = renderer.pageCount
                if (count == 0) throw noPages()
                for (i in 0 until count) {
                    coroutineContext.ensureActive()
                    val bitmap = renderer.openPage(i).use { page ->
                        var scale = dpi / 72f
                        val longest = max(page.width, page.height) * scale
                        if (longest > MAX_RENDER_SIDE) scale *= MAX_RENDER_SIDE / longest
                        val bitmap = Bitmap.createBitmap(
                            max(1, (page.width * scale).roundToInt()),
                            max(1, (page.height * scale).roundToInt()),
                            Bitmap.Config.ARGB_8888
                        )
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT)
                        bitmap
                    }
                    val out = if (count == 1) job.output(src, format) else job.output(src, format, LocalizedStrings.format("page") + " " + (i + 1))
                    ImageUtils.saveBitmap(bitmap, format, out, 90)
                    outputs.add(out)
                }
            }
        }
        return outputs
    }
}
