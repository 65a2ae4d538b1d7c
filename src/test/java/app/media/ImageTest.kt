/*
 * Checks each picture job end to end: a picture is drawn in memory, written to a cache file,
 * opened into a MainViewModel through JobTestSupport, run as a dial action, and its saved output
 * read back and decoded. Jobs answer with ResultItem cards; done asserts kind 0, and notice
 * asserts kind 1 with a given title and no outputs. Most assertions check file signatures and
 * header fields byte by byte, or decode the output and test its size and pixels. A few tests call
 * FileTaskRunner, GifEncoder or ImageUtils.saveBitmap directly, to reach cases the dial does not
 * offer or to inspect an encoder's byte layout.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import app.encoder.HeicEncoder
import app.gif.GifEncoder
import app.media.JobTestSupport.outputBytes
import app.media.JobTestSupport.file
import app.media.JobTestSupport.open
import app.media.JobTestSupport.run
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The picture jobs through the view model, on pictures drawn here, and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageTest {
    /**
     * Draws on a fresh ARGB_8888 bitmap; the block gets the bitmap too, so it can set single
     * pixels as well as use Canvas calls.
     */
    private fun picture(width: Int, height: Int, draw: Canvas.(Bitmap) -> Unit): Bitmap =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { Canvas(it).draw(it) }

    /** Red on the left quarter, blue elsewhere, a white dot at the top left corner. */
    private fun marked(width: Int = 40, height: Int = 20) =
        picture(width, height) {
            // The known layout lets tests find the white dot after a rotate or crop, and red at
            // (5,10) and blue at (30,10) in the default 40 x 20 picture.
            drawColor(Color.BLUE)
            drawRect(0f, 0f, width / 4f, height.toFloat(), Paint().apply { color = Color.RED })
            // Set after the red rect so the corner pixel ends up white rather than red.
            it.setPixel(0, 0, Color.WHITE)
        }

    /**
     * Seeded, so a second call with the same seed gives the same pixels; the GIF test relies on
     * that to compare against a fresh copy.
     */
    private fun noise(width: Int, height: Int, seed: Int = 1) =
        picture(width, height) { bitmap ->
            val random = Random(seed)
            // The OR forces alpha to 255, so every pixel is opaque and only the colour is random.
            for (y in 0 until height) for (x in 0 until width) bitmap.setPixel(x, y, random.nextInt() or (0xFF shl 24))
        }

    /**
     * Quality 100 keeps PNG lossless; JPEG callers pass their own quality.
     */
    private fun bytes(bitmap: Bitmap, format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG, quality: Int = 100) =
        ByteArrayOutputStream().also { bitmap.compress(format, quality, it) }.toByteArray()


    /**
     * Fails the test at once if the output is not a picture BitmapFactory can read.
     */
    private fun decode(uri: Uri) = outputBytes(uri).let { BitmapFactory.decodeByteArray(it, 0, it.size)!! }

    private fun ByteArray.startsWith(text: String) = text.indices.all { this[it] == text[it].code.toByte() }

    /**
     * Reads a little-endian unsigned value of size bytes; for bytes 0x56 0x00 0x00 0x00 it gives
     * 86.
     */
    private fun le(data: ByteArray, offset: Int, size: Int) =
        (0 until size).sumOf { (data[offset + it].toInt() and 0xFF) shl (8 * it) }

    /**
     * The card's title is the assertion message, so a failed job shows its error text.
     */
    private fun done(card: ResultItem): ResultItem = card.also { assertEquals(card.title, 0, card.kind) }

    private fun notice(card: ResultItem, text: String) {
        assertEquals(1, card.kind)
        assertEquals(text, card.title)
        assertTrue(card.outputs.isEmpty())
    }

    /**
     * Choices map to scales per format: 300 x 200 noise gives width 300, 300, 180 for jpg, and
     * 300, 210, 135 for tiff; webp lq height is 200 times 0.6, so 120.
     */
    @Test
    fun jpgWebpPngAndTiffKeepOrShrinkTheSizeByQuality() {
        val vm = JobTestSupport.viewModel()
        open(vm, file("photo.png", bytes(noise(300, 200))))
        // jpg/webp: full size for hq and mq, 60% for lq; png/tiff: full, 70%, 45%.
        for ((choice, size) in listOf("hq" to 300, "mq" to 300, "lq" to 180)) {
            val card = done(run(vm, "jpg", choice))
            // Only hq keeps the bare name; the other choices add the upper-cased choice in
            // brackets.
            assertEquals(listOf(if (choice == "hq") "photo.jpg" else "photo (${choice.uppercase()}).jpg"), card.names)
            // FF D8 FF is the JPEG start-of-image marker followed by the next marker byte.
            assertTrue(outputBytes(card.outputs[0]).copyOf(3).contentEquals(byteArrayOf(-1, -40, -1)))
            assertEquals(size, decode(card.outputs[0]).width)
        }
        val webp = outputBytes(done(run(vm, "webp", "lq")).outputs[0])
        // A WebP file is a RIFF container with WEBP at bytes 8 to 11.
        assertTrue(webp.startsWith("RIFF") && webp.copyOfRange(8, 12).contentEquals("WEBP".toByteArray()))
        assertEquals(120, BitmapFactory.decodeByteArray(webp, 0, webp.size).height)
        for ((choice, width) in listOf("hq" to 300, "mq" to 210, "lq" to 135)) {
            val tiff = outputBytes(done(run(vm, "tiff", choice)).outputs[0])
            // MM is the big-endian TIFF byte order and 42 ('*') the TIFF marker; big-endian is
            // also why ByteBuffer's default order reads the width.
            assertTrue(tiff.startsWith("MM\u0000*"))
            // The first IFD entry is ImageWidth, a LONG at offset 18.
            assertEquals(width, ByteBuffer.wrap(tiff, 18, 4).int)
        }

        // A JPEG source checks the png path from a lossy input; 400 x 200 at 45% gives width 180.
        open(vm, file("shot.jpg", bytes(marked(400, 200), Bitmap.CompressFormat.JPEG, 90)))
        val png = done(run(vm, "png", "lq"))
        assertEquals(listOf("shot (LQ).png"), png.names)
        assertTrue(outputBytes(png.outputs[0]).startsWith("\u0089PNG"))
        assertEquals(180, decode(png.outputs[0]).width)
    }

    @Test
    fun gifBmpIcoAndIcnsHoldThePicture() {
        val vm = JobTestSupport.viewModel()
        open(vm, file("mark.png", bytes(marked())))
        for (id in listOf("gif", "bmp")) {
            val card = done(run(vm, id))
            assertEquals(listOf("mark.$id"), card.names)
            // GIF89a and BM are the GIF and BMP signatures.
            assertTrue(outputBytes(card.outputs[0]).startsWith(if (id == "gif") "GIF89a" else "BM"))
            // Few colours: both keep every pixel exactly.
            val back = decode(card.outputs[0])
            assertEquals(listOf(Color.WHITE, Color.RED, Color.BLUE), listOf(back.getPixel(0, 0), back.getPixel(5, 10), back.getPixel(30, 10)))
        }
        val ico = outputBytes(done(run(vm, "ico")).outputs[0])
        // ICO header: reserved 0, type 1 for icons, then the image count.
        assertEquals(listOf(0, 1, 7), listOf(le(ico, 0, 2), le(ico, 2, 2), le(ico, 4, 2)))
        // Seven entries 16…256 (256 written as 0), each pointing at a square PNG of its size.
        val sizes = (0 until 7).map { ico[6 + 16 * it].toInt() and 0xFF }
        assertEquals(listOf(16, 24, 32, 48, 64, 128, 0), sizes)
        // Bytes 12 to 15 of an entry hold the image's offset in the file; for the seventh entry
        // that is at 6 + 96 + 12 = 114.
        val lastOffset = le(ico, 6 + 16 * 6 + 12, 4)
        assertEquals(256, BitmapFactory.decodeByteArray(ico, lastOffset, ico.size - lastOffset).width)
        val icns = outputBytes(done(run(vm, "icns")).outputs[0])
        assertTrue(icns.startsWith("icns"))
        // The length after the icns magic is big-endian and counts the whole file.
        assertEquals(icns.size, ByteBuffer.wrap(icns, 4, 4).int)
        val types = ArrayList<String>()
        var at = 8
        // Walks chunks: 4 type bytes, then a big-endian length that includes those 8 header bytes,
        // so adding it moves to the next chunk.
        while (at < icns.size) {
            types.add(String(icns, at, 4))
            at += ByteBuffer.wrap(icns, at + 4, 4).int
        }
        assertEquals(listOf("icp4", "icp5", "icp6", "ic07", "ic08", "ic09", "ic10"), types)
    }

    @Test
    fun heicIsOnlyOfferedWithAnEncoderAndOtherwiseSaysSo() {
        val vm = JobTestSupport.viewModel()
        open(vm, file("photo.png", bytes(marked())))
        // Robolectric has no HEVC encoder, so the dial leaves heic out and the runner is called
        // directly.
        assertFalse(vm.formatItems.any { it.id == "heic" })
        val input = vm.items.first()
        val job = TaskOutput(JobTestSupport.context, File(JobTestSupport.context.cacheDir, "heic"), listOf(input))
        // DialAction is built by hand because the view model does not offer heic.
        val error = runCatching { runBlocking { FileTaskRunner.run(job, DialAction("heic", ImageFormat.FORMATS), "mq", null) } }.exceptionOrNull()
        assertEquals("This phone can't make HEIC pictures.", error?.message)
        // The writer itself finds no HEVC encoder here.
        assertTrue(runCatching { HeicEncoder(File(job.outputDir, "x.heic").path, 64, 64, 80).use { it.start() } }.isFailure)
    }

    @Test
    fun compressShrinksByLevelOrSaysItCannot() {
        val vm = JobTestSupport.viewModel()
        val source = bytes(noise(200, 150))
        open(vm, file("noise.png", source))
        // One run per level; only the byte counts are kept and compared.
        val sizes = listOf("light", "medium", "strong").map { level ->
            val card = done(run(vm, "compress", level))
            assertEquals(listOf("noise (compressed).jpg"), card.names)
            outputBytes(card.outputs[0]).size
        }
        // Each stronger level must give fewer bytes than the last, and light must already beat the
        // PNG source.
        assertTrue(sizes.toString(), sizes[0] < source.size && sizes[2] < sizes[1] && sizes[1] < sizes[0])

        // A JPEG saved at quality 5 leaves compress nothing to gain, so the job answers with a
        // notice.
        open(vm, file("tiny.jpg", bytes(marked(), Bitmap.CompressFormat.JPEG, 5)))
        notice(run(vm, "compress", "light"), "This picture is already as small as it gets.")
    }

    @Test
    fun resizeToEachChoiceOrSaysItIsAlreadySmaller() {
        val vm = JobTestSupport.viewModel()
        open(vm, file("wide.png", bytes(marked(1200, 600))))
        // On a 1200 x 600 picture, percent choices scale both sides, 1080 and 512 give that width,
        // and the height stays half the width.
        for ((choice, width) in listOf("50" to 600, "75" to 900, "25" to 300, "1080" to 1080, "512" to 512)) {
            val card = done(run(vm, "resize", choice))
            assertTrue(card.names[0].startsWith("wide (resized)"))
            val back = decode(card.outputs[0])
            assertEquals(choice, listOf(width, width / 2), listOf(back.width, back.height))
        }
        // 1920 is above the 1200 width, so the job declines instead of enlarging.
        notice(run(vm, "resize", "1920"), "This picture is already smaller than 1920 pixels.")
    }

    @Test
    fun rotateTurnsOrMirrors() {
        val vm = JobTestSupport.viewModel()
        open(vm, file("mark.png", bytes(marked())))
        // Where the white top-left dot of the 40 x 20 picture ends up.
        for ((choice, corner) in listOf("right" to Triple(20, 19, 0), "left" to Triple(20, 0, 39), "180" to Triple(40, 39, 19), "flip" to Triple(40, 39, 0))) {
            val back = decode(done(run(vm, "rotate", choice)).outputs[0])
            assertEquals(choice, corner.first, back.width)
            assertEquals(choice, Color.WHITE, back.getPixel(corner.second, corner.third))
        }
    }

    @Test
    fun cropAsksForARegionThenKeepsIt() {
        val vm = JobTestSupport.viewModel()
        open(vm, file("mark.png", bytes(marked())))
        val crop = vm.otherItems.first { it.id == "crop" }
        // Without a region the crop screen opens instead of a job.
        vm.runJob(crop, null)
        // cropAction holding the action is the view model's signal for the crop screen; no
        // progress means nothing ran.
        assertEquals(crop, vm.cropAction)
        assertNull(vm.progressMessage)
        // The rect is in fractions of the picture: 0.25 of 40 and 0.5 of 20 give a 10 x 10 crop,
        // with red up to x 9.
        vm.runJob(crop, null, RectF(0f, 0f, 0.25f, 0.5f))
        JobTestSupport.await { vm.progressMessage == null && vm.dialog != null }
        val back = decode(done(vm.dialog!!).outputs[0])
        assertEquals(listOf(10, 10, Color.WHITE, Color.RED), listOf(back.width, back.height, back.getPixel(0, 0), back.getPixel(9, 9)))

        // Straight through the runner: no region is a notice; a region past the edges is clamped.
        val job = TaskOutput(JobTestSupport.context, File(JobTestSupport.context.cacheDir, "crop"), vm.items.toList())
        val none = runCatching { runBlocking { FileTaskRunner.run(job, crop, null, null) } }.exceptionOrNull() as ActionException
        assertEquals("Choose a part of the picture to keep.", none.message)
        assertTrue(none.recoverable)
        // Clamped to the picture: left 0.9 x 40 = 36 to the right edge 40 gives width 4, and top
        // -1 to bottom 3 covers the full height of 20.
        val clamped = runBlocking { FileTaskRunner.run(job, crop, null, RectF(0.9f, -1f, 3f, 3f)) }.outputs[0] as File
        assertEquals(listOf(4, 20), BitmapFactory.decodeFile(clamped.path).let { listOf(it.width, it.height) })
    }

    @Test
    fun nobgClearsAPlainBackgroundOnly() {
        val vm = JobTestSupport.viewModel()
        open(vm, file("dot.jpg", bytes(picture(100, 80) { drawColor(Color.WHITE); drawCircle(50f, 40f, 25f, Paint().apply { color = Color.BLACK }) }, Bitmap.CompressFormat.JPEG, 95)))
        val card = done(run(vm, "nobg"))
        assertEquals(listOf("dot (no background).png"), card.names)
        val back = decode(card.outputs[0])
        // Alpha is the top byte; the white corner becomes fully transparent and the black circle's
        // centre stays opaque.
        assertEquals(listOf(0, 0xFF), listOf(back.getPixel(2, 2) ushr 24, back.getPixel(50, 40) ushr 24))

        // Random pixels give no plain background, so a notice is expected instead of a card with
        // outputs.
        open(vm, file("noise.png", bytes(noise(60, 40))))
        notice(run(vm, "nobg"), "This picture has no plain background to clear.")
    }

    @Test
    fun colorsGivesASwatchCardAndHexCodesLargestFirst() {
        val vm = JobTestSupport.viewModel()
        // Blue fills 30 of 40 columns and red 10, so blue is listed first.
        open(vm, file("mark.png", bytes(picture(40, 20) { drawColor(Color.BLUE); drawRect(0f, 0f, 10f, 20f, Paint().apply { color = Color.RED }) })))
        val card = done(run(vm, "colors"))
        assertEquals("#0000FF\n#FF0000", card.footer)
        assertEquals(listOf("mark (colors).png"), card.names)
        val sheet = decode(card.outputs[0])
        // A 1200 x 420 sheet with blue sampled in the left half and red in the right half.
        assertEquals(listOf(1200, 420, Color.BLUE, Color.RED), listOf(sheet.width, sheet.height, sheet.getPixel(300, 160), sheet.getPixel(900, 160)))
    }

    @Test
    fun nogpsRemovesTheLocationOrSaysThereIsNone() {
        val vm = JobTestSupport.viewModel()
        val located = file("trip.jpg", bytes(marked(), Bitmap.CompressFormat.JPEG, 90))
        // Writes GPS tags into the input's EXIF so the job has a location to strip.
        ExifInterface(located.path).apply { setLatLong(52.52, 13.40); saveAttributes() }
        assertNotNull(ExifInterface(located.path).latLong)
        open(vm, located)
        val card = done(run(vm, "nogps"))
        assertEquals(listOf("trip (no location).jpg"), card.names)
        val saved = File(JobTestSupport.context.cacheDir, "saved.jpg").apply { writeBytes(outputBytes(card.outputs[0])) }
        assertNull(ExifInterface(saved.path).latLong)
        // The width check shows the picture itself survived, not just the metadata.
        assertEquals(40, BitmapFactory.decodeFile(saved.path).width)

        open(vm, file("plain.jpg", bytes(marked(), Bitmap.CompressFormat.JPEG, 90)))
        notice(run(vm, "nogps"), "This picture has no location in it. Nothing to remove.")
    }

    @Test
    fun ocrReachesTesseractWithItsDataFolder() {
        val vm = JobTestSupport.viewModel()
        open(vm, file("words.png", bytes(marked())))
        val card = run(vm, "ocr")
        // tess-two's native libraries are built for Android devices only, so here the job stops
        // when TessBaseAPI loads them.
        assertEquals(listOf(2, 0), listOf(card.kind, card.outputs.size))
        assertEquals("Something went wrong.", card.title)
        // The tessdata folder exists after the run, so it is set up before the native load fails.
        assertTrue(File(JobTestSupport.context.filesDir, "ocr/tessdata").isDirectory)
        // Tesseract joins several languages with a plus sign.
        assertEquals("eng+ara", OcrEngine.LANGUAGES)
    }

    @Test
    fun gifHeaderLoopDelayAndManyColours() {
        val out = ByteArrayOutputStream()
        // Two frames are written; the test adds the 0x3B trailer itself and checks it is the last
        // byte.
        GifEncoder(out, 120, 90, true, true).apply {
            writeFrame(noise(120, 90), 70)
            writeFrame(marked(120, 90), 100)
        }
        out.write(0x3B)
        val gif = out.toByteArray()
        assertTrue(gif.startsWith("GIF89a"))
        // Byte 10 is the packed field of the logical screen descriptor; 0 means no global colour
        // table, so the extension follows at byte 13.
        assertEquals(listOf(120, 90, 0), listOf(le(gif, 6, 2), le(gif, 8, 2), gif[10].toInt()))
        // NETSCAPE2.0 with loop count 0, then the first frame's control block with 7 hundredths.
        assertArrayEquals("!\u00FF\u000BNETSCAPE2.0\u0003\u0001\u0000\u0000\u0000".toByteArray(Charsets.ISO_8859_1), gif.copyOfRange(13, 32))
        // Graphic control extension: introducer 0x21, label 0xF9, block size 4, then the delay at
        // bytes 36 and 37, where 70 was written and 7 is read back.
        assertEquals(listOf(0x21, 0xF9, 4, 7), listOf(gif[32].toInt() and 0xFF, gif[33].toInt() and 0xFF, gif[34].toInt(), le(gif, 36, 2)))
        assertEquals(0x3B, gif.last().toInt())
        // A noisy frame has far more than 256 colours, so LZW runs through clear codes; it still
        // decodes, and every pixel lands near its colour (256-colour median cut, dithered).
        val first = BitmapFactory.decodeByteArray(gif, 0, gif.size)!!
        assertEquals(120, first.width)
        // A single-frame file without the extra options, compared pixel by pixel against a fresh
        // copy of the same seeded noise.
        val one = ByteArrayOutputStream().also { GifEncoder(it, 120, 90, false, false).writeFrame(noise(120, 90), 0); it.write(0x3B) }.toByteArray()
        val plain = BitmapFactory.decodeByteArray(one, 0, one.size)!!
        val source = noise(120, 90)
        val worst = (0 until 90).maxOf { y -> (0 until 120).maxOf { x -> channelDistance(source.getPixel(x, y), plain.getPixel(x, y)) } }
        // Quantising and dithering may move each channel, but by less than 100 of 255 at any
        // pixel.
        assertTrue("worst $worst", worst < 100)
    }

    /**
     * Largest absolute difference across red, green and blue; alpha is ignored.
     */
    private fun channelDistance(a: Int, b: Int) =
        maxOf(Math.abs(Color.red(a) - Color.red(b)), Math.abs(Color.green(a) - Color.green(b)), Math.abs(Color.blue(a) - Color.blue(b)))

    @Test
    fun bmpRowsArePaddedAndBottomUp() {
        val file = File(JobTestSupport.context.cacheDir, "five.bmp")
        ImageUtils.saveBitmap(marked(5, 2), "bmp", file, 92)
        val bmp = file.readBytes()
        // 5 pixels of 3 bytes give 15, padded to 16: 54 + 2 * 16 bytes.
        assertEquals(listOf(86, 86, 54, 5, 2, 24), listOf(bmp.size, le(bmp, 2, 4), le(bmp, 10, 4), le(bmp, 18, 4), le(bmp, 22, 4), le(bmp, 28, 2)))
        // The top row (white dot first) is stored last, as blue, green, red.
        assertEquals(listOf(255, 255, 255), (0..2).map { bmp[54 + 16 + it].toInt() and 0xFF })
    }

    @Test
    fun transparentPixelsStayTransparentInGif() {
        val file = File(JobTestSupport.context.cacheDir, "clear.gif")
        // Left half green and right half transparent; the right half must come back with alpha 0.
        ImageUtils.saveBitmap(picture(8, 8) { drawColor(Color.TRANSPARENT); drawRect(0f, 0f, 4f, 8f, Paint().apply { color = Color.GREEN }) }, "gif", file, 92)
        val back = BitmapFactory.decodeFile(file.path)!!
        assertEquals(listOf(Color.GREEN, 0), listOf(back.getPixel(1, 1), back.getPixel(6, 6) ushr 24))
    }
}
