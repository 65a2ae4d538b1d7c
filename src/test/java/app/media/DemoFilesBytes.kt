package app.media

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/** A small picture for tests that only need one. */
object DemoFilesBytes {
    val png: ByteArray by lazy {
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF1565C0.toInt()) }
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }
}
