/*
 * Decodes pictures, shrinks them and writes them out in many formats, and can also clear a plain
 * background. decodeImage produces a software-backed, mutable Bitmap. exportImage and
 * makeBackgroundTransparent take it from there, may shrink or edit it, and then pass it to
 * saveBitmap with a format string and a quality number. saveBitmap either uses the platform
 * compressors or builds the BMP, ICO, ICNS and TIFF byte layouts by hand. It then checks that the
 * output file is not empty. Failures reach callers as ActionException with a localized message,
 * and the object keeps no mutable state.
 */
package app.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Build
import androidx.core.content.res.ResourcesCompat
import com.ixrivio.filedial.R
import app.encoder.HeicEncoder
import app.gif.GifEncoder
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.coroutines.coroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.ensureActive

object ImageUtils {
    val GPS_TAG_NAMES =
        listOf(
            "GPSVersionID",
            "GPSLatitude",
            "GPSLatitudeRef",
            "GPSLongitude",
            "GPSLongitudeRef",
            "GPSAltitude",
            "GPSAltitudeRef",
            "GPSTimeStamp",
            "GPSDateStamp",
            "GPSProcessingMethod",
            "GPSAreaInformation",
            "GPSSpeed",
            "GPSSpeedRef",
            "GPSTrack",
            "GPSTrackRef",
            "GPSImgDirection",
            "GPSImgDirectionRef",
            "GPSDestLatitude",
            "GPSDestLatitudeRef",
            "GPSDestLongitude",
            "GPSDestLongitudeRef",
            "GPSDestBearing",
            "GPSDestBearingRef",
            "GPSDestDistance",
            "GPSDestDistanceRef",
            "GPSMapDatum",
            "GPSSatellites",
            "GPSStatus",
            "GPSMeasureMode",
            "GPSDOP",
            "GPSDifferential",
            "GPSHPositioningError",
        )

    /**
     * Any weight other than 400, 500, 600 or 700, such as 450 or 800, gets the extra-bold face.
     * runCatching plus the elvis operator yields Typeface.DEFAULT when the lookup throws or
     * returns null.
     */
    fun loadTypeface(
        context: Context,
        weight: Int,
    ): Typeface =
        runCatching {
            ResourcesCompat.getFont(
                context,
                when (weight) {
                    400 -> R.font.inter_regular
                    500 -> R.font.inter_medium
                    600 -> R.font.inter_semi_bold
                    700 -> R.font.inter_bold
                    else -> R.font.inter_extra_bold
                },
            )
        }.getOrNull() ?: Typeface.DEFAULT

    /**
     * Squared RGB distance that ignores alpha. Its range is 0 to 3 × 255² = 195075, so Int cannot
     * overflow, and callers compare it with a squared threshold such as 42 * 42 instead of taking
     * a root.
     */
    private fun colorDistance(
        first: Int,
        second: Int,
    ): Int {
        val red = Color.red(first) - Color.red(second)
        val green = Color.green(first) - Color.green(second)
        val blue = Color.blue(first) - Color.blue(second)
        return red * red + green * green + blue * blue
    }

    fun decodeImage(
        file: File,
        maxDimension: Int? = null,
    ): Bitmap =
        try {
            // A software allocator is needed because getPixels and a software Canvas cannot read
            // hardware bitmaps.
            ImageDecoder.decodeBitmap(ImageDecoder.createSource(file)) { decoder, info, _ ->
                decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
                decoder.isMutableRequired = true
                if (maxDimension != null) {
                    // Example: a 4000×3000 picture with maxDimension 3000 gives a scale of 0.75
                    // and decodes at 3000×2250. A scale of 1 or more leaves the size alone, so
                    // decoding never enlarges.
                    val scale =
                        maxDimension.toDouble() / max(info.size.width, info.size.height)
                    if (scale < 1.0) {
                        decoder.setTargetSize(
                            max(1, (info.size.width * scale).roundToInt()),
                            max(1, (info.size.height * scale).roundToInt()),
                        )
                    }
                }
            }
        } catch (_: OutOfMemoryError) {
            // OutOfMemoryError is an Error and not an Exception, so it needs its own catch to get
            // the same message.
            throw ActionException(LocalizedStrings.format("This picture can't be read."))
        } catch (_: Exception) {
            throw ActionException(LocalizedStrings.format("This picture can't be read."))
        }

    /**
     * JPEG and BMP cannot hold alpha, so transparent areas are painted over white instead. An
     * opaque bitmap is returned as the same instance without a copy.
     */
    private fun flattenAlpha(bitmap: Bitmap): Bitmap {
        if (!bitmap.hasAlpha()) return bitmap
        return Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888).also { result ->
            Canvas(result).apply {
                drawColor(Color.WHITE)
                drawBitmap(bitmap, 0f, 0f, null)
            }
            result.setHasAlpha(false)
        }
    }

    /**
     * Maps the requested extension to a format saveBitmap accepts. HEIC falls back to jpg when the
     * phone lacks support, and everything else, including tiff, ico and icns, becomes png.
     */
    fun outputFormat(request: ConversionRequest): String =
        when (val extension = FileTools.normalizeExtension(request.extension)) {
            "bmp", "gif", "jpg", "png", "webp" -> extension
            "heic" -> if (FileTools.isHeicSupported()) "heic" else "jpg"
            else -> "png"
        }

    /**
     * Writes bitmap to output in the named format. quality is used only by webp, jpg and heic.
     * Every branch must leave a non-empty file, or the check at the end throws.
     */
    fun saveBitmap(
        bitmap: Bitmap,
        format: String,
        output: File,
        quality: Int,
    ) {
        when (format) {
            "webp" -> {
                // From API 30 the explicit lossy WebP constant is used, and older releases only
                // have the deprecated WEBP constant.
                FileOutputStream(output).use { saved ->
                    bitmap.compress(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            Bitmap.CompressFormat.WEBP_LOSSY
                        } else {
                            @Suppress("DEPRECATION")
                            Bitmap.CompressFormat.WEBP
                        },
                        quality,
                        saved,
                    )
                }
            }
            "jpg" -> {
                FileOutputStream(output).use { saved ->
                    flattenAlpha(bitmap).compress(Bitmap.CompressFormat.JPEG, quality, saved)
                }
            }
            "png" -> {
                // PNG is lossless, so the quality argument is ignored and 100 is passed.
                FileOutputStream(output).use { saved ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, saved)
                }
            }
            "gif" -> {
                FileOutputStream(output).use { stream ->
                    GifEncoder(stream, bitmap.width, bitmap.height, false, false).also { encoder ->
                        encoder.writeFrame(bitmap, 0)
                        // 0x3B is the GIF trailer byte that ends the stream after the single
                        // frame.
                        stream.write(0x3B)
                        stream.flush()
                    }
                }
            }
            "bmp" -> {
                val source = flattenAlpha(bitmap)
                val width = source.width
                val height = source.height
                // BMP rows are padded to a multiple of 4 bytes. For width 5, the 15 bytes of pixel
                // data become (15 + 3) & ~3 = 16.
                val rowSize = (width * 3 + 3) and 3.inv()
                val imageSize = rowSize * height
                // 54 is the 14-byte file header plus the 40-byte info header, and the pixel data
                // starts right after them.
                val fileSize = 54 + imageSize
                val pixels = IntArray(width * height)
                source.getPixels(pixels, 0, width, 0, 0, width, height)
                val buffer = ByteBuffer.allocate(fileSize).order(ByteOrder.LITTLE_ENDIAN)
                buffer.put('B'.code.toByte())
                buffer.put('M'.code.toByte())
                buffer.putInt(fileSize)
                buffer.putInt(0)
                buffer.putInt(54)
                buffer.putInt(40)
                buffer.putInt(width)
                // A positive height marks the rows as stored bottom-up, which is why the loop
                // below starts from the last source row.
                buffer.putInt(height)
                // One plane, 24 bits per pixel, and compression 0, meaning uncompressed.
                buffer.putShort(1)
                buffer.putShort(24)
                buffer.putInt(0)
                buffer.putInt(imageSize)
                buffer.putInt(2835)
                buffer.putInt(2835)
                buffer.putInt(0)
                buffer.putInt(0)
                repeat(height) { row ->
                    val sourceRow = height - 1 - row
                    repeat(width) { column ->
                        val pixel = pixels[sourceRow * width + column]
                        // BMP stores each pixel as blue, green, red. In the ARGB int, blue is the
                        // lowest byte.
                        buffer.put((pixel and 0xFF).toByte())
                        buffer.put(((pixel shr 8) and 0xFF).toByte())
                        buffer.put(((pixel shr 16) and 0xFF).toByte())
                    }
                    // Zero bytes fill each row up to rowSize.
                    repeat(rowSize - width * 3) { buffer.put(0) }
                }
                output.writeBytes(buffer.array())
            }
            "heic" -> {
                // HEIC output carries no alpha, so transparency is flattened first.
                val source = flattenAlpha(bitmap)
                if (!FileTools.isHeicSupported()) {
                    throw ActionException(LocalizedStrings.format("This phone can't make HEIC pictures."))
                }
                // Tries the image cropped to multiples of each grid size until the encoder writes a file.
                val saved =
                    listOf(2, 16).any { gridSize ->
                        try {
                            // Example: a 1001×750 picture is cropped from the top-left to 1000×750
                            // on the first pass with grid 2, and to 992×736 on the pass with grid
                            // 16. A side shorter than the grid stays whole through the min calls
                            // below.
                            val width = max(gridSize, source.width / gridSize * gridSize)
                            val height = max(gridSize, source.height / gridSize * gridSize)
                            val prepared =
                                if (width == source.width && height == source.height) {
                                    source
                                } else {
                                    Bitmap.createBitmap(
                                        source,
                                        0,
                                        0,
                                        min(width, source.width),
                                        min(height, source.height),
                                    )
                                }
                            require(prepared.width > 0 && prepared.height > 0) {
                                "Invalid image size: ${prepared.width}x${prepared.height}"
                            }
                            require(quality in 0..100) { "Invalid quality: $quality" }
                            HeicEncoder(
                                path = output.path,
                                width = prepared.width,
                                height = prepared.height,
                                quality = quality,
                            ).use { encoder ->
                                encoder.start()
                                encoder.addFrame(prepared)
                                encoder.finish()
                            }
                            // An attempt counts only if the encoder left bytes in the file, and
                            // any() stops at the first success.
                            output.length() > 0L
                        } catch (_: Exception) {
                            // The partial file is removed so that neither the next attempt nor the
                            // final size check sees it.
                            output.delete()
                            false
                        }
                    }
                if (!saved) {
                    throw ActionException(LocalizedStrings.format("This phone can't make HEIC pictures."))
                }
            }
            "ico" -> {
                // Each size is rendered as a separate square PNG, and the ICO file embeds those
                // PNGs.
                val sizes = listOf(16, 24, 32, 48, 64, 128, 256)
                val images = sizes.map { size -> size to toPngBytes(bitmap, size) }
                // A 6-byte header plus a 16-byte directory entry per image, so 6 + 16 × 7 = 118
                // bytes come before the first image.
                val directorySize = 6 + 16 * images.size
                val imageSize = images.sumOf { (_, data) -> data.size }
                val buffer = ByteBuffer.allocate(directorySize + imageSize).order(ByteOrder.LITTLE_ENDIAN)
                // The header holds reserved 0, type 1 (icon) and the image count.
                buffer.putShort(0)
                buffer.putShort(1)
                buffer.putShort(images.size.toShort())
                var offset = directorySize
                images.forEach { (size, data) ->
                    val entrySize = if (size >= 256) 0 else size
                    buffer.put(entrySize.toByte())
                    buffer.put(entrySize.toByte())
                    // The colour count is 0 and the reserved byte is 0.
                    buffer.put(0)
                    buffer.put(0)
                    // One plane and 32 bits per pixel.
                    buffer.putShort(1)
                    buffer.putShort(32)
                    buffer.putInt(data.size)
                    // Offsets are absolute from the start of the file and grow by each PNG's
                    // length in directory order.
                    buffer.putInt(offset)
                    offset += data.size
                }
                images.forEach { (_, data) -> buffer.put(data) }
                output.writeBytes(buffer.array())
            }
            "icns" -> {
                // Each ICNS element pairs a four-character type code with a PNG of the given
                // square size.
                val entries =
                    listOf(
                        "icp4" to 16,
                        "icp5" to 32,
                        "icp6" to 64,
                        "ic07" to 128,
                        "ic08" to 256,
                        "ic09" to 512,
                        "ic10" to 1024,
                    ).map { (type, size) -> type to toPngBytes(bitmap, size) }
                // The 8-byte file header plus, for each element, an 8-byte type-and-length header
                // and its data. DataOutputStream writes these lengths big-endian.
                val totalSize = 8 + entries.sumOf { (_, data) -> data.size + 8 }
                DataOutputStream(FileOutputStream(output)).use { stream ->
                    stream.writeBytes("icns")
                    stream.writeInt(totalSize)
                    entries.forEach { (type, data) ->
                        stream.writeBytes(type)
                        stream.writeInt(data.size + 8)
                        stream.write(data)
                    }
                }
            }
            "tiff" -> {
                // Writes an uncompressed, big-endian TIFF with one image directory at offset 8 and
                // pixels stored as one strip.
                val width = bitmap.width
                val height = bitmap.height
                val transparent = bitmap.hasAlpha()
                val samplesPerPixel = if (transparent) 4 else 3
                val pixels = IntArray(width * height)
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
                val entriesOffset = 8
                // The directory is a 2-byte count, 12 bytes per entry and a 4-byte next-directory
                // offset. Opaque input gives 8 + 2 + 132 + 4 = 146, and transparent input gives
                // 158.
                val valuesOffset = entriesOffset + 2 + (if (transparent) 12 else 11) * 12 + 4
                // The 16-bit BitsPerSample values come first, so pixels start at 152 for RGB or
                // 166 for RGBA.
                val imageOffset = valuesOffset + samplesPerPixel * 2
                DataOutputStream(output.outputStream().buffered(65536)).use { stream ->
                    stream.writeBytes("MM")
                    stream.writeShort(42)
                    stream.writeInt(entriesOffset)
                    stream.writeShort(if (transparent) 12 else 11)
                    // Entries appear in ascending tag order, as TIFF requires.
                    stream.writeTiffEntry(256, 4, 1, width)
                    stream.writeTiffEntry(257, 4, 1, height)
                    // With more than one value, BitsPerSample does not fit in the entry and points
                    // to the shorts written after the directory.
                    stream.writeTiffEntry(258, 3, samplesPerPixel, valuesOffset)
                    stream.writeTiffEntry(259, 3, 1, 1)
                    // Compression 1 means none, and photometric 2 means RGB.
                    stream.writeTiffEntry(262, 3, 1, 2)
                    stream.writeTiffEntry(273, 4, 1, imageOffset)
                    stream.writeTiffEntry(277, 3, 1, samplesPerPixel)
                    stream.writeTiffEntry(278, 4, 1, height)
                    stream.writeTiffEntry(279, 4, 1, width * height * samplesPerPixel)
                    // Planar configuration 1 stores samples interleaved per pixel, and resolution
                    // unit 1 means none.
                    stream.writeTiffEntry(284, 3, 1, 1)
                    stream.writeTiffEntry(296, 3, 1, 1)
                    // ExtraSamples value 2 declares the fourth sample as unassociated alpha, which
                    // matches the unpremultiplied colours that getPixels returns.
                    if (transparent) stream.writeTiffEntry(338, 3, 1, 2)
                    // A next-directory offset of 0 ends the directory chain.
                    stream.writeInt(0)
                    repeat(samplesPerPixel) { stream.writeShort(8) }
                    val row = ByteArray(width * samplesPerPixel)
                    repeat(height) { y ->
                        var index = 0
                        repeat(width) { x ->
                            val pixel = pixels[y * width + x]
                            // toByte keeps only the low 8 bits, so each shift picks out one
                            // channel.
                            row[index++] = (pixel shr 16).toByte()
                            row[index++] = (pixel shr 8).toByte()
                            row[index++] = pixel.toByte()
                            if (transparent) row[index++] = (pixel ushr 24).toByte()
                        }
                        stream.write(row)
                    }
                }
            }
            else -> throw ActionException(LocalizedStrings.format("FileDial can't make that format."))
        }
        // One final guard for every branch, including those that write through ByteBuffer or an
        // encoder.
        if (!output.exists() || output.length() == 0L) {
            throw ActionException(LocalizedStrings.format("The new file could not be saved."))
        }
    }

    /**
     * Returns the same bitmap when it already fits. Otherwise it scales with filtering so the
     * longest side equals maxDimension; for example, 4000×3000 with a limit of 1600 becomes
     * 1600×1200.
     */
    fun scaleDown(
        bitmap: Bitmap,
        maxDimension: Int,
    ): Bitmap {
        val largest = max(bitmap.width, bitmap.height)
        if (largest <= maxDimension) return bitmap
        val scale = maxDimension.toDouble() / largest
        return Bitmap.createScaledBitmap(
            bitmap,
            max(1, (bitmap.width * scale).roundToInt()),
            max(1, (bitmap.height * scale).roundToInt()),
            true,
        )
    }

    /**
     * Fits the longest side into a transparent size×size square and centres the picture, enlarging
     * small sources too. Example: 200×100 into 32 gives 32×16, drawn between y = 8 and y = 24.
     */
    private fun toPngBytes(
        bitmap: Bitmap,
        size: Int,
    ): ByteArray {
        val square = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val scale = size.toFloat() / max(bitmap.width, bitmap.height)
        val width = bitmap.width * scale
        val height = bitmap.height * scale
        Canvas(square).drawBitmap(
            bitmap,
            null,
            RectF(
                (size - width) / 2f,
                (size - height) / 2f,
                (size + width) / 2f,
                (size + height) / 2f,
            ),
            Paint(Paint.FILTER_BITMAP_FLAG),
        )
        val output = ByteArrayOutputStream()
        square.compress(Bitmap.CompressFormat.PNG, 100, output)
        return output.toByteArray()
    }

    /**
     * Writes one 12-byte TIFF directory entry. A single SHORT sits in the first half of the 4-byte
     * value field with zero padding, while LONG values and offsets to larger arrays take the whole
     * field.
     */
    private fun DataOutputStream.writeTiffEntry(
        tag: Int,
        type: Int,
        count: Int,
        value: Int,
    ) {
        writeShort(tag)
        writeShort(type)
        writeInt(count)
        if (type == 3 && count == 1) {
            writeShort(value)
            writeShort(0)
        } else {
            writeInt(value)
        }
    }

    /**
     * Turns the quality codes "mq" and "lq" into an encoder quality and a target longest side,
     * then saves with a matching name suffix. Example: "lq" jpg from a 4000-pixel side gives
     * quality 62 and min(1600, 2400) = 1600. For png, the level changes only the size.
     */
    suspend fun exportImage(
        output: TaskOutput,
        request: ConversionRequest,
        format: String,
        quality: String?,
    ): File {
        val source = decodeImage(request.file)
        // Cancellation is checked after the costly decode and before scaling and encoding.
        coroutineContext.ensureActive()
        val longest = max(source.width, source.height)
        val (qualityValue, targetLongest) =
            when (format) {
                "jpg", "webp", "heic" ->
                    when (quality) {
                        "mq" -> 80 to longest
                        "lq" -> 62 to min(1600, (longest * 0.60).toInt())
                        else -> 95 to longest
                    }
                "png", "tiff" ->
                    when (quality) {
                        "mq" -> 100 to min(2048, (longest * 0.70).toInt())
                        "lq" -> 100 to min(1024, (longest * 0.45).toInt())
                        else -> 100 to longest
                    }
                else -> 92 to longest
            }
        // The max guard stops tiny pictures from reaching a target of 0; for example, 1 × 0.45
        // truncates to 0.
        val result = scaleDown(source, max(1, targetLongest))
        val suffix =
            when (quality) {
                "mq" -> "MQ"
                "lq" -> "LQ"
                else -> null
            }
        val file = output.outputFile(request, format, suffix)
        saveBitmap(result, format, file, qualityValue)
        return file
    }

    /**
     * Makes a plain border colour transparent by flood-filling inward from the edges. It refuses
     * pictures that are already mostly transparent at the edges, that have mixed border colours,
     * or whose fill covers too little or nearly everything. It always writes PNG so that alpha
     * survives.
     */
    suspend fun makeBackgroundTransparent(
        output: TaskOutput,
        request: ConversionRequest,
    ): File {
        // The decode is capped at 3000 pixels on the longest side to bound the pixel, mask and
        // queue arrays, and the copy guarantees ARGB_8888.
        val bitmap = decodeImage(request.file, 3000).copy(Bitmap.Config.ARGB_8888, true)
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        // Samples the whole border, 2 × (width + height) values, with corners counted twice.
        val edgeColors =
            buildList {
                repeat(width) { x ->
                    add(pixels[x])
                    add(pixels[(height - 1) * width + x])
                }
                repeat(height) { y ->
                    add(pixels[y * width])
                    add(pixels[y * width + width - 1])
                }
            }
        // More than 60% of border pixels with alpha below 16 means the background is already
        // clear.
        if (edgeColors.count { it ushr 24 < 16 } > edgeColors.size * 0.60) {
            throw ActionException(LocalizedStrings.format("This picture has no plain background to clear."), true)
        }
        // The median border colour by brightness sum serves as the background reference, so a few
        // odd edge pixels do not skew it.
        val reference =
            edgeColors.sortedBy { Color.red(it) + Color.green(it) + Color.blue(it) }[edgeColors.size / 2]
        // At least 70% of the border must lie within distance 42 of the reference to count as a
        // plain background.
        if (edgeColors.count { colorDistance(it, reference) < 42 * 42 } < edgeColors.size * 0.70) {
            throw ActionException(LocalizedStrings.format("This picture has no plain background to clear."), true)
        }

        // Flood-fills from the edges every connected pixel close to the reference colour.
        val mask = BooleanArray(pixels.size)
        // The mask is set before an index is queued, so each pixel enters the queue at most once
        // and the array cannot overflow.
        val queue = IntArray(pixels.size)
        var queued = 0
        fun enqueue(index: Int) {
            if (!mask[index] && colorDistance(pixels[index], reference) < 42 * 42) {
                mask[index] = true
                queue[queued++] = index
            }
        }

        repeat(width) { x ->
            enqueue(x)
            enqueue((height - 1) * width + x)
        }
        repeat(height) { y ->
            enqueue(y * width)
            enqueue(y * width + width - 1)
        }
        var read = 0
        var processed = 0
        // Breadth-first walk over 4-connected neighbours; read chases queued until no new pixels
        // are added.
        while (read < queued) {
            val index = queue[read++]
            val x = index % width
            val y = index / width
            if (x > 0) enqueue(index - 1)
            if (x < width - 1) enqueue(index + 1)
            if (y > 0) enqueue(index - width)
            if (y < height - 1) enqueue(index + width)
            processed++
            if (processed % 500_000 == 0) {
                // Checks cancellation once every 500,000 pixels to keep the check cheap on large
                // pictures.
                coroutineContext.ensureActive()
            }
        }

        val coverage = queued.toDouble() / pixels.size
        // For a 1000×1000 picture, between 20,000 and 985,000 filled pixels are needed.
        if (coverage < 0.02 || coverage > 0.985) {
            throw ActionException(LocalizedStrings.format("This picture has no plain background to clear."), true)
        }

        // Filled pixels become fully transparent. Unfilled pixels touching the fill get partial
        // alpha to soften the edge.
        pixels.indices.forEach { index ->
            when {
                mask[index] -> pixels[index] = Color.TRANSPARENT
                index % width > 0 && mask[index - 1] ||
                    index % width < width - 1 && mask[index + 1] ||
                    index / width > 0 && mask[index - width] ||
                    index / width < height - 1 && mask[index + width] -> {
                    // Such neighbours failed the fill test, so their distance is at least 42,
                    // giving alpha 0.5 (127). From distance 84 upward they stay fully opaque.
                    val distance = kotlin.math.sqrt(colorDistance(pixels[index], reference).toDouble())
                    val alpha = (distance / 84.0).coerceIn(0.35, 1.0)
                    // Keeps the RGB channels and replaces only the alpha byte.
                    pixels[index] = ((pixels[index] and 0xFFFFFF) or ((alpha * 255).toInt() shl 24))
                }
            }
        }
        bitmap.setHasAlpha(true) // A JPEG decodes opaque, and an opaque bitmap saves cleared pixels as black.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        // The "no background" suffix names the result, and the quality value has no effect on the
        // png branch.
        val file = output.outputFile(request, "png", LocalizedStrings.format("no background"))
        saveBitmap(bitmap, "png", file, 92)
        return file
    }
}
