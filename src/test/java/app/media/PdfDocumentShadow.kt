/*
 * Replaces PdfDocument under Robolectric. startPage hands out a Page whose Canvas draws onto a
 * white bitmap kept in pages. writeTo publishes those bitmaps in lastPages and saves one pdfbox
 * page per bitmap, each drawn as a lossless image, to the stream. finishPage, close and finalize
 * do nothing, so a page's bitmap stays drawable until writeTo reads it.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfDocument
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory
import java.io.OutputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Robolectric has no PdfDocument natives: this test double draws each page on a bitmap and
 * writes them as a PDF of page pictures (pdfbox), so tests can count pages and look at the ink.
 */
@Implements(PdfDocument::class)
class PdfDocumentShadow {
    /**
     * Each entry pairs a page's info with its bitmap, in startPage order. getPages and writeTo
     * both read this list.
     */
    private val pages = ArrayList<Pair<PdfDocument.PageInfo, Bitmap>>()

    @Implementation
    protected fun __constructor__() = Unit

    @Implementation
    protected fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
        // The white fill makes any area the code leaves untouched look like blank paper.
        val bitmap = Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        pages.add(info to bitmap)
        // Page's constructor is not public, so it is called by reflection with the bitmap's canvas
        // and the page info.
        return ReflectionHelpers.callConstructor(
            PdfDocument.Page::class.java,
            ClassParameter.from(Canvas::class.java, Canvas(bitmap)),
            ClassParameter.from(PdfDocument.PageInfo::class.java, info),
        )
    }

    @Implementation
    protected fun finishPage(page: PdfDocument.Page) = Unit

    @Implementation
    protected fun getPages(): List<PdfDocument.PageInfo> = pages.map { it.first }

    @Implementation
    protected fun writeTo(out: OutputStream) {
        // This is a new list holding the same bitmap objects as pages, not copies of them.
        lastPages = pages.map { it.second }
        PDDocument().use { document ->
            for ((info, bitmap) in pages) {
                // Each page's size in PDF points equals its bitmap size in pixels, and the image
                // is drawn at its pixel size from the corner.
                val page = PDPage(PDRectangle(info.pageWidth.toFloat(), info.pageHeight.toFloat()))
                document.addPage(page)
                PDPageContentStream(document, page).use { it.drawImage(LosslessFactory.createFromImage(document, bitmap), 0f, 0f) }
            }
            document.save(out)
        }
    }

    @Implementation
    protected fun close() = Unit

    @Implementation
    protected fun finalize() = Unit

    /**
     * lastPages lives on the companion, so it is shared across all documents: each writeTo
     * replaces what an earlier one left.
     */
    companion object {
        /** The pages of the last PDF written. */
        var lastPages: List<Bitmap> = emptyList()
    }
}
