package app.gif

import android.graphics.Bitmap
import java.io.OutputStream

/** GIF89a writer: header and screen descriptor first, then one image per writeFrame. */
class GifEncoder(private val out: OutputStream, private val width: Int, private val height: Int, private val loop: Boolean, private val dither: Boolean) {
    fun writeFrame(bitmap: Bitmap, delay: Int): Unit = TODO("step 5: images")
}
