/*
 * Builds input PDFs and pictures with pdfbox and Bitmap, then opens them in a fresh view model for
 * each run through runOn. The outputs are read back with pdfbox to check page counts, rotations,
 * page sizes and text. PDFBoxResourceLoader.init runs before each pdfbox write or read, because
 * pdfbox on Android needs the context for its resources. The refusal cases check the title and
 * kind of the notice card.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import app.media.JobTestSupport.outputBytes
import app.media.JobTestSupport.file
import app.media.JobTestSupport.open
import app.media.JobTestSupport.run
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory
import com.tom_roush.pdfbox.text.PDFTextStripper
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Every dial id of a PDF, on PDFs the test writes with pdfbox, then the refusals. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfTest {
    private val context get() = JobTestSupport.context

    /** An A4 page per text (blank when empty), optionally with a picture or a user password. */
    private fun pdf(name: String, vararg texts: String, picture: Bitmap? = null, password: String? = null): File {
        PDFBoxResourceLoader.init(context)
        // The file is created empty and then overwritten by doc.save below.
        val file = file(name, ByteArray(0))
        PDDocument().use { doc ->
            for (text in texts) {
                // A4 is 595 × 842 points, the size the picture is stretched to.
                val page = PDPage(PDRectangle.A4)
                doc.addPage(page)
                PDPageContentStream(doc, page).use { content ->
                    if (picture != null) content.drawImage(LosslessFactory.createFromImage(doc, picture), 0f, 0f, 595f, 842f)
                    if (text.isNotEmpty()) {
                        content.beginText()
                        content.setFont(PDType1Font.HELVETICA, 24f)
                        content.newLineAtOffset(72f, 700f)
                        content.showText(text)
                        content.endText()
                    }
                }
            }
            // The first argument is the owner password and the second the user password, so
            // locked.pdf needs "user" to open.
            if (password != null) doc.protect(StandardProtectionPolicy("owner", password, AccessPermission()))
            doc.save(file)
        }
        return file
    }

    /** A gradient with grain, like a photo: JPEG makes it much smaller than lossless. */
    private fun picture(width: Int, height: Int): Bitmap {
        val random = java.util.Random(1)
        // Red rises across x and green down y, each plus 0 to 39 of random grain. Seed 1 makes the
        // picture the same on every run.
        val pixels = IntArray(width * height) { Color.rgb(it % width * 200 / width + random.nextInt(40), it / width * 200 / height + random.nextInt(40), 128) }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).apply { setHasAlpha(false) }
    }

    private fun png(name: String, width: Int, height: Int) =
        file(name, ByteArrayOutputStream().also { picture(width, height).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())


    private fun <T> saved(uri: Uri, read: (PDDocument) -> T): T {
        PDFBoxResourceLoader.init(context)
        // The output is read through outputBytes and loaded. use closes the document once read
        // returns, so read must return plain values rather than pdfbox objects.
        return PDDocument.load(outputBytes(uri)).use(read)
    }

    private fun text(doc: PDDocument) = PDFTextStripper().getText(doc).trim()

    /**
     * Each call makes a new view model, so no selection or result carries over between runs.
     */
    private fun runOn(id: String, choice: String? = null, vararg files: File): ResultItem {
        val vm = JobTestSupport.viewModel()
        open(vm, *files)
        return run(vm, id, choice)
    }

    @Test
    fun rotateTurnsEveryPage() {
        val card = runOn("rotate", "left", pdf("two.pdf", "One", "Two"))
        assertEquals(listOf("two (rotated).pdf"), card.names)
        // The left choice gives 270 on every page; with no choice the rotation is 90.
        assertEquals(listOf(270, 270), saved(card.outputs[0]) { doc -> doc.pages.map { it.rotation } })
        val right = runOn("rotate", null, pdf("one.pdf", "One"))
        assertEquals(90, saved(right.outputs[0]) { it.getPage(0).rotation })
    }

    @Test
    fun splitGivesOnePdfPerPage() {
        val card = runOn("split", null, pdf("three.pdf", "One", "Two", "Three"))
        assertEquals(listOf("three (page 1).pdf", "three (page 2).pdf", "three (page 3).pdf"), card.names)
        // Each part must hold exactly one page whose text is the page it came from, in order.
        assertEquals(listOf("One", "Two", "Three"), card.outputs.map { uri -> saved(uri) { assertEquals(1, it.numberOfPages); text(it) } })
    }

    /** b.pdf has an owner password only: it still opens and merges. */
    @Test
    fun mergeJoinsPdfsAndPicturesAndAPictureBecomesAPdf() {
        // The inputs keep their order: a.pdf's two pages, then the picture, then b.pdf's page, for
        // 4 pages with the picture at index 2.
        val card = runOn("merge", null, pdf("a.pdf", "One", "Two"), png("wide.png", 400, 200), pdf("b.pdf", "Three", password = ""))
        assertEquals(listOf("a (merged).pdf"), card.names)
        saved(card.outputs[0]) { doc ->
            assertEquals(4, doc.numberOfPages)
            // The picture's page has its shape, fitted to A4 sideways: 842 x 421 points.
            val box = doc.getPage(2).mediaBox
            // The 400×200 picture is 2:1 and wider than tall, so it fits A4 turned sideways: 842
            // wide and 842 / 2 = 421 high.
            assertEquals(842f, box.width, 0.5f)
            assertEquals(421f, box.height, 0.5f)
            assertEquals("Three", PDFTextStripper().apply { startPage = 4; endPage = 4 }.getText(doc).trim())
        }

        val single = runOn("pdf", "lq", png("photo.png", 300, 600))
        // The LQ choice shows up in the output name.
        assertEquals(listOf("photo (LQ).pdf"), single.names)
        assertEquals(1, saved(single.outputs[0]) { it.numberOfPages })
    }

    @Test
    fun compressShrinksPicturesAndSaysWhenItCannot() {
        // An empty text leaves a page with only the picture, so compress has just that image to
        // shrink.
        val heavy = pdf("scan.pdf", "", picture = picture(900, 1200))
        val card = runOn("compress", "strong", heavy)
        assertEquals("Done!", card.title)
        assertEquals(listOf("scan (compressed).pdf"), card.names)
        // The output must be under half the input's size, which the grainy picture allows once it
        // is stored lossy.
        assertTrue(outputBytes(card.outputs[0]).size < heavy.length() / 2)
        assertEquals(1, saved(card.outputs[0]) { it.numberOfPages })

        // A text-only page has nothing to shrink, so the light choice returns the already-small
        // notice.
        val small = runOn("compress", "light", pdf("memo.pdf", "Hello"))
        assertEquals("This PDF is already as small as it gets.", small.title)
        assertEquals(1, small.kind)
    }

    @Test
    fun ocrReadsTheTextAndTxtWithoutTextSuggestsOcr() {
        val card = runOn("ocr", null, pdf("memo.pdf", "Hello world", "Second page"))
        // The footer joins the pages' text with a newline, and the .txt holds the same text.
        assertEquals("Hello world\nSecond page", card.footer)
        assertEquals(listOf("memo (text).txt"), card.names)
        assertEquals("Hello world\nSecond page", outputBytes(card.outputs[0]).decodeToString())

        assertEquals("No words were found in this PDF.", runOn("ocr", null, pdf("blank.pdf", "")).title)
        // A page with no text gives different answers: ocr finds no words, while txt points the
        // user to OCR.
        assertEquals("This PDF has no text in it (it may be a scan). Try OCR on the inner ring.", runOn("txt", null, pdf("blank.pdf", "")).title)
    }

    @Test
    fun theTextOfAPdfBecomesTxtDocxRtfAndHtml() {
        val memo = pdf("memo.pdf", "Hello world", "Second page")
        assertEquals("Hello world\nSecond page", outputBytes(runOn("txt", null, memo).outputs[0]).decodeToString().trim())
        // A .docx is a zip; the body text sits in the entry word/document.xml.
        val docx = java.util.zip.ZipInputStream(outputBytes(runOn("docx", null, memo).outputs[0]).inputStream()).use { zip ->
            generateSequence { zip.nextEntry }.first { it.name == "word/document.xml" }.let { zip.readBytes().decodeToString() }
        }
        assertTrue(docx.contains("Hello world") && docx.contains("Second page"))
        assertTrue(outputBytes(runOn("rtf", null, memo).outputs[0]).decodeToString().let { it.startsWith("{\\rtf1") && it.contains("Second page") })
        // The HTML marks each paragraph with its direction, here left to right for English text.
        assertTrue(outputBytes(runOn("html", null, memo).outputs[0]).decodeToString().contains("<p dir=\"ltr\">Hello world</p>"))
    }

    @Test
    fun lockedBrokenAndEmptyPdfsSayWhy() {
        val locked = pdf("locked.pdf", "Secret", password = "user")
        assertEquals("This PDF is locked with a password.", runOn("rotate", null, locked).title)
        // The content starts like a PDF header, but the rest cannot be parsed.
        val broken = file("broken.pdf", "%PDF-1.4 not really".toByteArray())
        assertEquals("This PDF can't be read.", runOn("split", null, broken).title)
        // With no texts, pdf() saves a document with zero pages.
        assertEquals("This PDF has no pages.", runOn("compress", null, pdf("empty.pdf")).title)
        val one = runOn("split", null, pdf("one.pdf", "One"))
        assertEquals("This PDF has only one page.", one.title)
        // A one-page split is a notice, kind 1, while the other refusals above are checked by
        // title only.
        assertEquals(1, one.kind)
    }
}
