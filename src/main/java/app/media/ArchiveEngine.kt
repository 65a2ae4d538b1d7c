package app.media

import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

/** MODE_0's work: archives and fingerprints. */
internal object ArchiveEngine {
    /** SHA-256 of a file, as lower-case hex. */
    fun sha256(file: File): String {
        if (file.isDirectory) throw ActionException(LocalizedStrings.format("Folders have no single fingerprint."), true)
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(64 * 1024)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    /** Packs each (file or folder, name) pair into a new zip; folders go in whole under their name. */
    suspend fun zip(zip: File, entries: List<Pair<File, String>>) {
        ZipOutputStream(FileOutputStream(zip)).use { out ->
            for ((file, name) in entries) {
                if (file.isDirectory) {
                    for (inner in file.walkTopDown()) {
                        val path = name + "/" + inner.relativeTo(file).invariantSeparatorsPath
                        if (inner.isDirectory) {
                            out.putNextEntry(ZipEntry(path.trimEnd('/') + "/"))
                            out.closeEntry()
                        } else {
                            putFile(out, inner, path)
                        }
                    }
                } else {
                    putFile(out, file, name)
                }
            }
        }
    }

    private suspend fun putFile(out: ZipOutputStream, file: File, path: String) {
        coroutineContext.ensureActive()
        out.putNextEntry(ZipEntry(path))
        file.inputStream().use { it.copyTo(out) }
        out.closeEntry()
    }

    suspend fun unpack(src: ConversionRequest, dest: File): Unit = TODO("step 4: archives")
}
