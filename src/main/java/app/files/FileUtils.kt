package app.files

import java.io.File

object FileUtils {
    private val UNSAFE = Regex("[/\\\\:*?\"<>|\\u0000]")

    /** Reserved characters and NUL become "_"; a blank name becomes "file"; at most 120 characters. */
    @JvmStatic
    fun safeName(name: String): String = UNSAFE.replace(name, "_").trim().ifEmpty { "file" }.take(120)

    /** "base.ext", else "base 2.ext", "base 3.ext"… : the first name in dir that is free. */
    @JvmStatic
    fun uniqueFile(dir: File, base: String, ext: String): File {
        val suffix = if (ext.isEmpty()) "" else ".$ext"
        var file = File(dir, safeName(base) + suffix)
        var n = 2
        while (file.exists()) {
            file = File(dir, safeName("$base $n") + suffix)
            n++
        }
        return file
    }
}
