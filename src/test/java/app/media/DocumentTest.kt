/*
 * Feeds documents built in the test (docx, odt, rtf, html, csv, txt, md, pptx and xlsx) through
 * the view model's jobs and checks the result cards: converted text and markup, PDF page sizes,
 * rendered pictures, speech and extracted media, plus the error cards. Office files are made by
 * JobTestSupport.zip from name-to-XML pairs holding only the parts each reader needs. Outputs are
 * read back by URI: entry() pulls one part out of a produced zip, pdfPages() measures a produced
 * PDF, and inked() looks for non-white pixels in pictures and in PdfDocumentShadow's recorded
 * pages. speak() plays the text-to-speech engine's side through Robolectric's shadow.
 */
package app.media

import android.graphics.BitmapFactory
import android.net.Uri
import android.speech.tts.TextToSpeech
import app.media.JobTestSupport.zip
import app.media.JobTestSupport.outputBytes
import app.media.JobTestSupport.await
import app.media.JobTestSupport.file
import app.media.JobTestSupport.open
import app.media.JobTestSupport.run
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.util.Locale
import java.util.zip.ZipInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowTextToSpeech

/** Documents, slides and sheets through the dial: what comes out, and the error cards. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PdfDocumentShadow::class])
class DocumentTest {
    private val arabic = "مرحبا بالعالم"


    /**
     * Scans the zip up to the named entry and returns its text; reaching the end first fails with
     * "<name> missing".
     */
    private fun entry(uri: Uri, name: String): String {
        ZipInputStream(JobTestSupport.context.contentResolver.openInputStream(uri)).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: error("$name missing")
                if (entry.name == name) return zip.readBytes().decodeToString()
            }
        }
    }

    /** The page sizes of a PDF. */
    private fun pdfPages(uri: Uri): List<Pair<Int, Int>> {
        // PdfBox-Android needs its resource loader set up before it loads a document.
        PDFBoxResourceLoader.init(JobTestSupport.context)
        // Sizes are the media box in PDF points truncated to Int, so an A4 page reads 595 by 842.
        return PDDocument.load(outputBytes(uri)).use { pdf -> pdf.pages.map { it.mediaBox.width.toInt() to it.mediaBox.height.toInt() } }
    }

    /**
     * A pixel counts as ink when it is anything but opaque white, which getPixel returns as -1.
     */
    private fun inked(picture: android.graphics.Bitmap, rows: IntRange) = (0 until picture.width).any { x -> rows.any { y -> picture.getPixel(x, y) != -1 } }

    /**
     * Only word/document.xml is written, with the body parts joined in the order given.
     */
    private fun docx(vararg body: String) = zip("word/document.xml" to "<w:document xmlns:w=\"w\"><w:body>${body.joinToString("")}</w:body></w:document>")

    /**
     * Covers a tab stop with a tab run, a leading space kept by xml:space, an Arabic paragraph,
     * and a one-row table whose second cell holds an escaped ampersand.
     */
    private val sampleDocx = docx(
        "<w:p><w:pPr><w:tabs><w:tab w:val=\"left\" w:pos=\"720\"/></w:tabs></w:pPr><w:r><w:t>Hello</w:t><w:tab/><w:t xml:space=\"preserve\"> world</w:t></w:r></w:p>",
        "<w:p><w:r><w:t>$arabic</w:t></w:r></w:p>",
        "<w:tbl><w:tr><w:tc><w:p><w:r><w:t>A</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>B &amp; C</w:t></w:r></w:p></w:tc></w:tr></w:tbl>",
    )

    /**
     * r1 points at its sheet relative to xl/, r2 by an absolute path from the package root, and
     * both sheets must come out.
     */
    private fun xlsx(sheets: String, vararg parts: Pair<String, String>) = zip(
        "xl/workbook.xml" to "<workbook xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\"><sheets>$sheets</sheets></workbook>",
        "xl/_rels/workbook.xml.rels" to "<Relationships><Relationship Id=\"r1\" Target=\"worksheets/sheet1.xml\"/><Relationship Id=\"r2\" Target=\"/xl/worksheets/sheet2.xml\"/></Relationships>",
        *parts,
    )

    /**
     * Sheet 1 reads shared strings 0 to 2, where string 1 is two rich-text runs; row 2 is missing,
     * B3 stores 0.30000000000000004 beside its formula, C3 is absent and D3 is a boolean. Sheet 2
     * uses an inline string with quotes.
     */
    private val sampleXlsx = xlsx(
        "<sheet name=\"الأسعار\" sheetId=\"1\" r:id=\"r1\"/><sheet name=\"Notes\" sheetId=\"2\" r:id=\"r2\"/>",
        "xl/sharedStrings.xml" to "<sst><si><t>الاسم</t></si><si><r><t>Price</t></r><r><t>, USD</t></r></si><si><t>قهوة</t></si></sst>",
        "xl/worksheets/sheet1.xml" to "<worksheet><sheetViews><sheetView rightToLeft=\"1\"/></sheetViews><sheetData>" +
            "<row r=\"1\"><c r=\"A1\" t=\"s\"><v>0</v></c><c r=\"B1\" t=\"s\"><v>1</v></c></row>" +
            "<row r=\"3\"><c r=\"A3\" t=\"s\"><v>2</v></c><c r=\"B3\"><f>1+2</f><v>0.30000000000000004</v></c><c r=\"D3\" t=\"b\"><v>1</v></c></row></sheetData></worksheet>",
        "xl/worksheets/sheet2.xml" to "<worksheet><sheetData><row r=\"1\"><c r=\"A1\" t=\"inlineStr\"><is><t>say \"hi\"</t></is></c></row></sheetData></worksheet>",
    )

    @Test
    fun docxToTxtKeepsParagraphsTabsAndTableRows() {
        val vm = JobTestSupport.viewModel()
        open(vm, file("letter.docx", sampleDocx))
        val card = run(vm, "txt")
        assertEquals(listOf("letter.txt"), card.names)
        // Runs join within a paragraph, w:tab becomes a tab, paragraphs become lines, table cells
        // are tab-joined and &amp; is decoded.
        assertEquals("Hello\t world\n$arabic\nA\tB & C", outputBytes(card.outputs[0]).decodeToString())
    }

    @Test
    fun odtToDocxMarksArabicParagraphsRightToLeft() {
        val content = "<office:document-content xmlns:office=\"o\" xmlns:text=\"t\" xmlns:table=\"tb\"><office:body><office:text>" +
            "<text:h>Title</text:h><text:p>one<text:s text:c=\"2\"/>two<text:span> three</text:span></text:p><text:p>$arabic</text:p>" +
            "<table:table><table:table-row><table:table-cell><text:p>x</text:p></table:table-cell><table:table-cell><text:p>y</text:p></table:table-cell></table:table-row></table:table>" +
            "</office:text></office:body></office:document-content>"
        val vm = JobTestSupport.viewModel()
        open(vm, file("notes.odt", zip("content.xml" to content)))
        val document = entry(run(vm, "docx").outputs[0], "word/document.xml")
        // The heading becomes a plain paragraph.
        assertTrue(document.contains("<w:p><w:r><w:t xml:space=\"preserve\">Title</w:t></w:r></w:p>"))
        // text:s with c=2 yields two spaces, and the span's text joins its paragraph.
        assertTrue(document.contains("<w:t xml:space=\"preserve\">one  two three</w:t>"))
        // Only the Arabic paragraph is marked with w:bidi.
        assertTrue(document.contains("<w:p><w:pPr><w:bidi/></w:pPr><w:r><w:t xml:space=\"preserve\">$arabic</w:t>"))
        // The table row becomes one paragraph with w:tab between its cells.
        assertTrue(document.contains("<w:t xml:space=\"preserve\">x</w:t><w:tab/><w:t xml:space=\"preserve\">y</w:t>"))
    }

    @Test
    fun rtfToHtmlDecodesUnicodeAndSetsDirection() {
        val rtf = "{\\rtf1\\ansi\\ansicpg1252{\\fonttbl{\\f0 Arial;}}{\\*\\generator x;}\\uc1 Caf\\'e9 \\{ok\\}\\par " +
            "\\u1605?\\u1585?\\u1581?\\u1576?\\u1575?\\par A\\cell B\\cell\\row}"
        val vm = JobTestSupport.viewModel()
        open(vm, file("memo.rtf", rtf.toByteArray()))
        val html = outputBytes(run(vm, "html").outputs[0]).decodeToString()
        // Each paragraph gets its own dir, ltr for Latin text and rtl for the Arabic one; \cell
        // becomes a tab, and the title is the file name without its extension.
        assertTrue(html.contains("<p dir=\"ltr\">Café {ok}</p>\n<p dir=\"rtl\">مرحبا</p>\n<p dir=\"ltr\">A\tB</p>"))
        assertTrue(html.contains("<title>memo</title>"))
    }

    @Test
    fun htmlToOdtKeepsBlocksCellsAndEntities() {
        val html = "<html><head><title>T</title><style>p{}</style></head><body><h1>Big &amp; bold</h1><p>one\n  two</p>" +
            "<table><tr><td>a</td><td>b</td></tr></table><p dir=rtl>$arabic</p><script>x()</script></body></html>"
        val vm = JobTestSupport.viewModel()
        open(vm, file("page.html", html.toByteArray()))
        val out = run(vm, "odt").outputs[0]
        assertEquals("application/vnd.oasis.opendocument.text", entry(out, "mimetype"))
        val content = entry(out, "content.xml")
        // The head, style and script leave no text, whitespace inside a paragraph collapses to one
        // space, cells are tab-joined, and dir=rtl maps to the RTL style.
        assertTrue(content.contains("<office:text><text:p>Big &amp; bold</text:p><text:p>one two</text:p><text:p>a<text:tab/>b</text:p><text:p text:style-name=\"RTL\">$arabic</text:p></office:text>"))
    }

    @Test
    fun csvToRtfEscapesArabicAndMarksItRightToLeft() {
        val vm = JobTestSupport.viewModel()
        // CRLF-separated rows, with a quoted field that keeps its comma.
        open(vm, file("list.csv", "name,\"a, b\"\r\nقهوة,2\r\n".toByteArray()))
        val rtf = outputBytes(run(vm, "rtf").outputs[0]).decodeToString()
        assertTrue(rtf.startsWith("{\\rtf1"))
        // Cells are joined by \tab, and the Latin row is marked left-to-right.
        assertTrue(rtf.contains("\\pard\\ltrpar\\ql\\ltrch name\\tab a, b\\par"))
        assertTrue(rtf.contains("\\pard\\rtlpar\\qr\\rtlch \\u1602?\\u1607?\\u1608?\\u1577?\\tab 2\\par"))
    }

    @Test
    fun textToPdfFlowsOntoSeveralPages() {
        val vm = JobTestSupport.viewModel()
        // Fifty lines are more than one A4 page holds, so the text runs onto a second page.
        val lines = (1..50).joinToString("\n") { "Line $it" }
        open(vm, file("long.txt", lines.toByteArray()))
        assertEquals(listOf(595 to 842, 595 to 842), pdfPages(run(vm, "pdf").outputs[0]))
        // The second page holds the lines that did not fit on the first, from its top margin on.
        val (first, second) = PdfDocumentShadow.lastPages.map { page -> (0 until page.height).filter { y -> inked(page, y..y) } }
        // The second page's first ink falls between rows 56 and 70, its last ink sits above the
        // first page's, and the first page's ink stops 56 rows above the bottom.
        assertTrue(second.first() in 56..70 && second.last() < first.last() && first.last() < 842 - 56)
    }

    @Test
    fun picturesOfEachPageAtTheChosenDpi() {
        val vm = JobTestSupport.viewModel()
        open(vm, file("letter.docx", sampleDocx))
        // lq renders 826 by 1169 pixels; the sample's few lines all sit in the top band.
        val png = run(vm, "png", "lq")
        assertEquals(listOf("letter (page 1).png"), png.names)
        val picture = outputBytes(png.outputs[0]).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(826 to 1169, picture.width to picture.height)
        // Some ink in the top margin area where the first line is drawn.
        assertTrue(inked(picture, 80..100) && !inked(picture, 200..1100))

        // A Markdown file goes through the same page pictures; the mq jpg is 1653 pixels wide,
        // about twice the lq width.
        open(vm, file("readme.md", "# Title\n\nSome **bold** [link](http://x)".toByteArray()))
        val jpg = run(vm, "jpg", "mq")
        assertEquals(listOf("readme (page 1).jpg"), jpg.names)
        assertEquals(1653, outputBytes(jpg.outputs[0]).let { BitmapFactory.decodeByteArray(it, 0, it.size) }.width)
    }

    @Test
    fun slidesToTxtFollowThePresentationOrder() {
        val slide = { words: String -> "<p:sld xmlns:p=\"p\" xmlns:a=\"a\"><p:cSld><p:spTree><p:sp><p:txBody>$words</p:txBody></p:sp></p:spTree></p:cSld></p:sld>" }
        val pptx = zip(
            "ppt/presentation.xml" to "<p:presentation xmlns:p=\"p\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\">" +
                "<p:sldIdLst><p:sldId id=\"256\" r:id=\"rId3\"/><p:sldId id=\"257\" r:id=\"rId2\"/><p:sldId id=\"258\" r:id=\"rId4\"/></p:sldIdLst></p:presentation>",
            "ppt/_rels/presentation.xml.rels" to "<Relationships><Relationship Id=\"rId2\" Target=\"slides/slide1.xml\"/><Relationship Id=\"rId3\" Target=\"slides/slide2.xml\"/>" +
                "<Relationship Id=\"rId4\" Target=\"slides/slide3.xml\"/></Relationships>",
            "ppt/slides/slide1.xml" to slide("<a:p><a:r><a:t>$arabic</a:t></a:r></a:p>"),
            "ppt/slides/slide2.xml" to slide("<a:p><a:r><a:t>Welcome</a:t></a:r></a:p><a:p><a:r><a:t>to the</a:t></a:r><a:br/><a:r><a:t>show</a:t></a:r></a:p>"),
            "ppt/slides/slide3.xml" to slide(""),
        )
        val vm = JobTestSupport.viewModel()
        open(vm, file("talk.pptx", pptx))
        val card = run(vm, "txt")
        // sldIdLst orders rId3, rId2, rId4, that is slide2, slide1, slide3, so Welcome comes
        // first; slide3 has no text and is left out, slides are numbered in presentation order and
        // separated by a blank line, and a:br breaks a line the way a paragraph does.
        assertEquals("Slide 1\nWelcome\nto the\nshow\n\nSlide 2\n$arabic", outputBytes(card.outputs[0]).decodeToString())
    }

    @Test
    fun xlsxToCsvWritesEverySheetReadablyInExcel() {
        val vm = JobTestSupport.viewModel()
        open(vm, file("prices.xlsx", sampleXlsx))
        val card = run(vm, "csv")
        // One CSV per sheet, named after the sheet.
        assertEquals(listOf("prices (الأسعار).csv", "prices (Notes).csv"), card.names)
        // Each file starts with a byte-order mark and uses CRLF; missing row 2 becomes an empty
        // line, 0.30000000000000004 prints as 0.3, missing C3 leaves an empty field and the
        // boolean prints as TRUE.
        assertEquals("\uFEFFالاسم,\"Price, USD\"\r\n\r\nقهوة,0.3,,TRUE\r\n", outputBytes(card.outputs[0]).decodeToString())
        // Quotes inside a field are doubled and the whole field is quoted.
        assertEquals("\uFEFF\"say \"\"hi\"\"\"\r\n", outputBytes(card.outputs[1]).decodeToString())
    }

    @Test
    fun xlsxToPdfAndPngDrawATablePerSheet() {
        val vm = JobTestSupport.viewModel()
        open(vm, file("prices.xlsx", sampleXlsx))
        val pdf = run(vm, "pdf")
        assertEquals(listOf("prices.pdf"), pdf.names)
        // A page per sheet: the name above a grid of cells.
        assertEquals(listOf(595 to 842, 595 to 842), pdfPages(pdf.outputs[0]))
        // Every page has ink in the title band 56..120 and none from 200 to 800, as each small
        // table stays near the top.
        assertTrue(PdfDocumentShadow.lastPages.all { inked(it, 56..120) && !inked(it, 200..800) })

        val png = run(vm, "png", "lq")
        // PNG output gives one picture per sheet, unlike the single PDF.
        assertEquals(listOf("prices (الأسعار).png", "prices (Notes).png"), png.names)
        val table = outputBytes(png.outputs[1]).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // The picture is sized to the small table, not to a page.
        assertTrue(table.width in 40..300 && table.height in 40..120)
    }

    @Test
    fun speakSynthesizesTheTextInItsLanguageAndFinishesWhenTheEngineIsDone() {
        val vm = JobTestSupport.viewModel()
        open(vm, file("poem.txt", "$arabic\nسلام".toByteArray()))
        val card = speak(vm, languages = true, init = TextToSpeech.SUCCESS, result = TextToSpeech.SUCCESS)
        assertEquals(0, card.kind)
        assertEquals(listOf("poem (speech).wav"), card.names)
        val shadow = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The engine's language follows the Arabic text.
        assertEquals(Locale("ar"), shadow.currentLanguage)
        assertEquals("$arabic\nسلام", shadow.lastSynthesizeToFileText)
        // The shadow engine writes the text it was given into the file.
        assertEquals("$arabic\nسلام\n", outputBytes(card.outputs[0]).decodeToString())
        // The engine is shut down once the file is done.
        assertTrue(shadow.isShutdown)
    }

    @Test
    fun speakWithoutAVoiceSaysSo() {
        val vm = JobTestSupport.viewModel()
        open(vm, file("poem.txt", "Hello".toByteArray()))
        val noVoice = "No voice on this phone could read this document."
        // No available language, a failed init and a failed synthesis all end in the same no-voice
        // card.
        assertEquals(noVoice, speak(vm, languages = false, init = TextToSpeech.SUCCESS, result = TextToSpeech.SUCCESS).title)
        assertEquals(noVoice, speak(vm, languages = true, init = TextToSpeech.ERROR, result = TextToSpeech.SUCCESS).title)
        assertEquals(noVoice, speak(vm, languages = true, init = TextToSpeech.SUCCESS, result = TextToSpeech.ERROR_SYNTHESIS).title)
    }

    /** Runs "speak", answering for the shadow engine as a phone's would. */
    private fun speak(vm: MainViewModel, languages: Boolean, init: Int, result: Int): ResultItem {
        // Clears the shadow's last instance and its languages, so each call starts with a fresh
        // engine.
        ShadowTextToSpeech.reset()
        if (languages) listOf(Locale("ar"), Locale.ENGLISH).forEach { ShadowTextToSpeech.addLanguageAvailability(it) }
        // The job creates the engine itself; the wait below finds the instance it made.
        vm.runJob(vm.otherItems.first { it.id == "speak" }, null)
        await { ShadowTextToSpeech.getLastTextToSpeechInstance() != null }
        val shadow = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The result is set before init is reported, so it is already in place whenever the job
        // asks the engine to synthesize.
        shadow.simulateSynthesizeToFileResult(result)
        shadow.onInitListener.onInit(init)
        // The job is over once its progress message has gone and a card is up.
        await { vm.progressMessage == null && vm.dialog != null }
        return vm.dialog!!
    }

    @Test
    fun mediaSavesThePicturesInsideAnOfficeFile() {
        val vm = JobTestSupport.viewModel()
        // Pictures under word/media are saved; docProps/thumbnail.jpeg is not, which leaves one
        // output.
        open(vm, file("album.docx", zip("word/document.xml" to "<w:document/>", "word/media/image1.png" to "png", "docProps/thumbnail.jpeg" to "t")))
        val card = run(vm, "media")
        assertEquals(0, card.kind)
        assertEquals(1, card.outputs.size)

        open(vm, file("plain.docx", sampleDocx))
        val none = run(vm, "media")
        assertEquals(1 to "There are no pictures, videos or sounds inside this file.", none.kind to none.title)
    }

    @Test
    fun errorCardsForUnreadableOrEmptyFiles() {
        val vm = JobTestSupport.viewModel()
        // Unreadable inputs give kind 2 and empty ones kind 1, except a workbook with no sheets at
        // all, which gives kind 2.
        val cases = listOf(
            Triple(file("broken.docx", "not a zip".toByteArray()), "txt", 2 to "This document can't be read."),
            Triple(file("blank.txt", " \n\n".toByteArray()), "pdf", 1 to "This document has no words to read."),
            Triple(file("blank.pptx", zip("ppt/slides/slide1.xml" to "<p:sld xmlns:p=\"p\"/>")), "txt", 1 to "No words were found on these slides."),
            Triple(file("none.xlsx", xlsx("")), "csv", 2 to "No sheets were found in this file."),
            Triple(file("empty.xlsx", xlsx("<sheet name=\"S\" r:id=\"r1\"/>", "xl/worksheets/sheet1.xml" to "<worksheet><sheetData/></worksheet>")), "csv", 1 to "These sheets are empty."),
        )
        for ((input, id, expected) in cases) {
            open(vm, input)
            val card = run(vm, id)
            // The input's name is the assertion message, so a failure says which case broke.
            assertEquals(input.name, expected, card.kind to card.title)
        }
    }
}
