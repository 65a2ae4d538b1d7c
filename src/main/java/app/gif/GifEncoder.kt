package app.gif

import android.graphics.Bitmap
import java.io.OutputStream

/**
 * GIF89a writer: header and screen descriptor first, then one image per writeFrame. The caller
 * ends the stream with the 0x3B trailer.
 *
 * [loop] adds the NETSCAPE block that repeats the frames forever; [dither] spreads each pixel's
 * colour error onto its neighbours (Floyd–Steinberg) when it is mapped to the frame's palette.
 */
class GifEncoder(private val out: OutputStream, private val width: Int, private val height: Int, private val loop: Boolean, private val dither: Boolean) {
    private val lzw = LzwEncoder()

    init {
        out.write("GIF89a".toByteArray(Charsets.US_ASCII))
        writeShort(width)
        writeShort(height)
        // No global colour table: every frame brings its own.
        out.write(0)
        out.write(0)
        out.write(0)
        if (loop) {
            out.write(byteArrayOf(0x21, 0xFF.toByte(), 11))
            out.write("NETSCAPE2.0".toByteArray(Charsets.US_ASCII))
            // Sub-block 1 is the loop count, 0 meaning forever.
            out.write(byteArrayOf(3, 1, 0, 0, 0))
        }
    }

    /** Writes one frame at the top left, shown for [delay] milliseconds (kept to hundredths). */
    fun writeFrame(bitmap: Bitmap, delay: Int) {
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        // Pixels under half opacity become the transparent entry, which takes one palette slot.
        val transparent = pixels.any { it ushr 24 < 128 }
        val palette = Quantizer.palette(pixels, if (transparent) 255 else 256)
        val colors = palette.size + if (transparent) 1 else 0
        // The colour table holds 2^(n+1) entries, at least 2.
        var tableBits = 1
        while (1 shl tableBits < colors) tableBits++
        val indices = Quantizer.map(pixels, w, h, palette, dither, if (transparent) palette.size else -1)

        // Graphic control extension: disposal 1 (leave in place), the delay and the transparent index.
        out.write(byteArrayOf(0x21, 0xF9.toByte(), 4))
        out.write((1 shl 2) or if (transparent) 1 else 0)
        writeShort((delay + 5) / 10)
        out.write(if (transparent) palette.size else 0)
        out.write(0)

        // Image descriptor with a local colour table of 2^tableBits entries.
        out.write(0x2C)
        writeShort(0)
        writeShort(0)
        writeShort(w)
        writeShort(h)
        out.write(0x80 or (tableBits - 1))
        val table = ByteArray(3 * (1 shl tableBits))
        palette.forEachIndexed { i, color ->
            table[i * 3] = (color shr 16).toByte()
            table[i * 3 + 1] = (color shr 8).toByte()
            table[i * 3 + 2] = color.toByte()
        }
        out.write(table)
        lzw.encode(out, indices, maxOf(2, tableBits))
    }

    private fun writeShort(value: Int) {
        out.write(value and 0xFF)
        out.write((value shr 8) and 0xFF)
    }
}

/** Median cut over a 5-bit-per-channel histogram, and the mapping of pixels onto the result. */
internal object Quantizer {
    /** At most [maxColors] opaque RGB colours (0xRRGGBB) that stand for the picture's opaque pixels. */
    fun palette(pixels: IntArray, maxColors: Int): IntArray {
        // Pixels are counted in 5-bit-per-channel bins, each keeping the sum of its true colours.
        val counts = IntArray(32768)
        val sums = LongArray(32768 * 3)
        for (pixel in pixels) {
            if (pixel ushr 24 < 128) continue
            val k = key(pixel)
            counts[k]++
            sums[k * 3] += ((pixel shr 16) and 0xFF).toLong()
            sums[k * 3 + 1] += ((pixel shr 8) and 0xFF).toLong()
            sums[k * 3 + 2] += (pixel and 0xFF).toLong()
        }
        val used = counts.indices.filter { counts[it] > 0 }.toIntArray()
        if (used.isEmpty()) return intArrayOf(0)
        // Boxes are split until there are enough or each holds one bin, so a picture with few
        // colours keeps every one of them.
        val boxes = arrayListOf(used)
        val ranges = arrayListOf(widest(used))
        while (boxes.size < maxColors) {
            // Split the box with the widest channel range.
            val best = ranges.indices.maxBy { ranges[it].second }
            if (ranges[best].second == 0) break
            val channel = ranges[best].first
            val sorted = boxes[best].sortedBy { channelOf(it, channel) }.toIntArray()
            // Cut where half of the box's pixels lie on each side.
            val total = sorted.sumOf { counts[it].toLong() }
            var seen = 0L
            var cut = sorted.size - 1
            for (i in sorted.indices) {
                seen += counts[sorted[i]]
                if (seen * 2 >= total) {
                    cut = (i + 1).coerceIn(1, sorted.size - 1)
                    break
                }
            }
            boxes[best] = sorted.copyOfRange(0, cut)
            ranges[best] = widest(boxes[best])
            boxes.add(sorted.copyOfRange(cut, sorted.size))
            ranges.add(widest(boxes.last()))
        }
        return IntArray(boxes.size) { i ->
            val total = LongArray(3)
            var n = 0L
            for (k in boxes[i]) {
                for (ch in 0..2) total[ch] += sums[k * 3 + ch]
                n += counts[k]
            }
            val (r, g, b) = total.map { ((it * 2 + n) / (2 * n)).toInt() }
            (r shl 16) or (g shl 8) or b
        }
    }

    /**
     * The palette index of every pixel; pixels under half opacity get [transparentIndex]. With
     * [dither], each pixel's error goes 7/16 right, 3/16 down-left, 5/16 down, 1/16 down-right.
     */
    fun map(pixels: IntArray, width: Int, height: Int, palette: IntArray, dither: Boolean, transparentIndex: Int): ByteArray {
        val nearest = IntArray(32768) { -1 }
        fun lookup(r: Int, g: Int, b: Int): Int {
            val k = (r shr 3 shl 10) or (g shr 3 shl 5) or (b shr 3)
            if (nearest[k] < 0) {
                var best = 0
                var bestDistance = Int.MAX_VALUE
                palette.forEachIndexed { i, c ->
                    val dr = ((c shr 16) and 0xFF) - r
                    val dg = ((c shr 8) and 0xFF) - g
                    val db = (c and 0xFF) - b
                    val d = dr * dr + dg * dg + db * db
                    if (d < bestDistance) {
                        bestDistance = d
                        best = i
                    }
                }
                nearest[k] = best
            }
            return nearest[k]
        }
        val result = ByteArray(pixels.size)
        // Errors of this row and the next, three channels per pixel, with a pixel of margin each side.
        var current = IntArray((width + 2) * 3)
        var next = IntArray((width + 2) * 3)
        for (y in 0 until height) {
            for (x in 0 until width) {
                val pixel = pixels[y * width + x]
                if (pixel ushr 24 < 128 && transparentIndex >= 0) {
                    result[y * width + x] = transparentIndex.toByte()
                    continue
                }
                val e = (x + 1) * 3
                val r = (((pixel shr 16) and 0xFF) + current[e] / 16).coerceIn(0, 255)
                val g = (((pixel shr 8) and 0xFF) + current[e + 1] / 16).coerceIn(0, 255)
                val b = ((pixel and 0xFF) + current[e + 2] / 16).coerceIn(0, 255)
                val index = lookup(r, g, b)
                result[y * width + x] = index.toByte()
                if (dither) {
                    val c = palette[index]
                    val errors = intArrayOf(r - ((c shr 16) and 0xFF), g - ((c shr 8) and 0xFF), b - (c and 0xFF))
                    for (ch in 0..2) {
                        current[e + 3 + ch] += errors[ch] * 7
                        next[e - 3 + ch] += errors[ch] * 3
                        next[e + ch] += errors[ch] * 5
                        next[e + 3 + ch] += errors[ch]
                    }
                }
            }
            val done = current
            current = next
            next = done.also { it.fill(0) }
        }
        return result
    }

    private fun key(pixel: Int) = ((pixel shr 19) and 31 shl 10) or ((pixel shr 11) and 31 shl 5) or ((pixel shr 3) and 31)

    private fun channelOf(key: Int, channel: Int) = (key shr (10 - channel * 5)) and 31

    /** The channel (0 red, 1 green, 2 blue) with the widest range in the box, and that range. */
    private fun widest(box: IntArray): Pair<Int, Int> =
        (0..2).map { ch -> ch to box.maxOf { channelOf(it, ch) } - box.minOf { channelOf(it, ch) } }.maxBy { it.second }
}

/** GIF's variable-width LZW, written in sub-blocks of up to 255 bytes. */
internal class LzwEncoder {
    // Open-addressing table from (prefix code, next index) to the code of that string.
    private val keys = IntArray(8192)
    private val codes = IntArray(8192)
    private var block = ByteArray(255)
    private var blockSize = 0
    private var bits = 0L
    private var bitCount = 0

    fun encode(out: OutputStream, indices: ByteArray, minCodeSize: Int) {
        out.write(minCodeSize)
        val clear = 1 shl minCodeSize
        val end = clear + 1
        var codeSize = minCodeSize + 1
        var nextCode = clear + 2
        keys.fill(0)
        blockSize = 0
        bits = 0
        bitCount = 0

        fun emit(code: Int) {
            bits = bits or (code.toLong() shl bitCount)
            bitCount += codeSize
            while (bitCount >= 8) {
                put(out, (bits and 0xFF).toInt())
                bits = bits ushr 8
                bitCount -= 8
            }
        }

        emit(clear)
        if (indices.isNotEmpty()) {
            var prefix = indices[0].toInt() and 0xFF
            for (i in 1 until indices.size) {
                val next = indices[i].toInt() and 0xFF
                val key = ((prefix shl 8) or next) + 1
                var slot = (key * 0x9E3779B1.toInt()) ushr 19
                while (keys[slot] != 0 && keys[slot] != key) slot = (slot + 1) and 8191
                if (keys[slot] == key) {
                    prefix = codes[slot]
                    continue
                }
                emit(prefix)
                // The decoder widens its codes one step later than it adds a string, so the width
                // grows once the next free code no longer fits.
                if (nextCode < 4096) {
                    if (nextCode >= 1 shl codeSize && codeSize < 12) codeSize++
                    keys[slot] = key
                    codes[slot] = nextCode++
                } else {
                    emit(clear)
                    keys.fill(0)
                    codeSize = minCodeSize + 1
                    nextCode = clear + 2
                }
                prefix = next
            }
            emit(prefix)
            if (nextCode >= 1 shl codeSize && codeSize < 12) codeSize++
        }
        emit(end)
        if (bitCount > 0) put(out, (bits and 0xFF).toInt())
        flushBlock(out)
        out.write(0)
    }

    private fun put(out: OutputStream, byte: Int) {
        block[blockSize++] = byte.toByte()
        if (blockSize == 255) flushBlock(out)
    }

    private fun flushBlock(out: OutputStream) {
        if (blockSize == 0) return
        out.write(blockSize)
        out.write(block, 0, blockSize)
        blockSize = 0
    }
}
