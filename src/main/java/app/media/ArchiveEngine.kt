package app.media

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.math.min
import kotlinx.coroutines.ensureActive
import org.apache.commons.compress.archivers.sevenz.SevenZFile
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream
import org.apache.commons.compress.archivers.zip.ZipFile
import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream
import org.apache.commons.compress.compressors.xz.XZCompressorInputStream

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

    /**
     * Packs each (file or folder, name) pair into a new zip; folders go in whole under their name.
     * A name already in the zip takes the next free one, as FileUtils.uniqueFile does on disk.
     */
    suspend fun zip(zip: File, entries: List<Pair<File, String>>) {
        val used = HashSet<String>()
        ZipOutputStream(FileOutputStream(zip)).use { out ->
            for ((file, given) in entries) {
                val ext = if (file.isDirectory) "" else File(given).extension
                val base = if (ext.isEmpty()) given else given.dropLast(ext.length + 1)
                var name = given
                var n = 2
                while (!used.add(name)) name = "$base ${n++}" + if (ext.isEmpty()) "" else ".$ext"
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

    /**
     * Most an archive may unpack to. Every unpacked file is copied once more into Downloads on the
     * same storage, so half the free space is the real room, and never more than 2 GiB; the count
     * bounds the files the result card lists and saves one by one.
     */
    private const val MAX_UNPACKED_BYTES = 2L shl 30
    private const val MAX_ENTRIES = 10_000

    /**
     * Unpacks an archive into dest, keeping its inner folders. Entries that would land outside
     * dest, links and devices are skipped. On failure nothing is left in dest.
     */
    suspend fun unpack(src: ConversionRequest, dest: File) {
        val extension = FileTools.normalizeExtension(src.extension)
        if (extension == "rar" || extension == "iso" || extension == "cab") {
            throw ActionException(LocalizedStrings.format("This archive can't be opened on a phone (RAR, ISO and CAB need a computer)."))
        }
        dest.mkdirs()
        val target = Unpacked(dest, min(MAX_UNPACKED_BYTES, dest.usableSpace / 2))
        try {
            when (extension) {
                "zip" -> unzip(src.file, target)
                "7z" -> un7z(src.file, target)
                "tar" -> src.file.inputStream().buffered().use { untar(it, target) }
                "gz", "tgz" -> src.file.inputStream().buffered().use { unpackStream(GzipCompressorInputStream(it), src, target) }
                "bz2", "tbz", "tbz2" -> src.file.inputStream().buffered().use { unpackStream(BZip2CompressorInputStream(it), src, target) }
                "xz", "txz" -> src.file.inputStream().buffered().use { unpackStream(XZCompressorInputStream(it), src, target) }
                else -> FileTaskRunner.rejectFile()
            }
            if (target.files == 0) throw ActionException(LocalizedStrings.format("This archive is empty."), true)
        } catch (e: Throwable) {
            dest.listFiles()?.forEach { it.deleteRecursively() }
            when (e) {
                is ActionException, is CancellationException -> throw e
                is Exception, is OutOfMemoryError ->
                    throw ActionException(LocalizedStrings.format("This archive can't be opened (it may be damaged or locked with a password)."))
                else -> throw e
            }
        }
    }

    private fun tooBig(): Nothing = throw ActionException(LocalizedStrings.format("This archive is too big to unpack on the phone."))

    /** Where the entries go, and what they have used of the limits so far. */
    private class Unpacked(dest: File, val maxBytes: Long) {
        val root: File = dest.canonicalFile
        var entries = 0
        var files = 0
        var bytes = 0L

        /** The file an entry name points at, or null when it is blank or would leave the folder. */
        fun resolve(name: String): File? {
            val clean = name.replace('\\', '/').trimStart('/')
            if (clean.isBlank()) return null
            val file = File(root, clean).canonicalFile
            return if (file.path.startsWith(root.path + File.separator)) file else null
        }

        /** Checks the declared totals of an archive with a directory before anything is written. */
        fun precheck(count: Int, declaredBytes: Long) {
            if (count > MAX_ENTRIES || declaredBytes > maxBytes) tooBig()
        }

        fun folder(name: String) {
            resolve(name)?.mkdirs()
        }

        /** Writes one entry's data, counting it against the limits as it goes. */
        suspend fun file(name: String, input: InputStream) {
            val file = resolve(name) ?: return
            if (++entries > MAX_ENTRIES) tooBig()
            coroutineContext.ensureActive()
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { out ->
                val buffer = ByteArray(64 * 1024)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    bytes += read
                    if (bytes > maxBytes) tooBig()
                    out.write(buffer, 0, read)
                }
            }
            files++
        }
    }

    private suspend fun unzip(archive: File, target: Unpacked) {
        ZipFile.builder().setFile(archive).get().use { zip ->
            val entries = zip.entriesInPhysicalOrder.toList()
            target.precheck(entries.size, entries.sumOf { it.size.coerceAtLeast(0) })
            for (entry in entries) {
                when {
                    entry.isDirectory -> target.folder(entry.name)
                    entry.isUnixSymlink -> Unit
                    // Encrypted or unsupported entries: the password text.
                    !zip.canReadEntryData(entry) -> throw ActionException(LocalizedStrings.format("This archive can't be opened (it may be damaged or locked with a password)."))
                    else -> zip.getInputStream(entry).use { target.file(entry.name, it) }
                }
            }
        }
    }

    private suspend fun un7z(archive: File, target: Unpacked) {
        SevenZFile.builder().setFile(archive).get().use { sevenZ ->
            val entries = sevenZ.entries.toList()
            target.precheck(entries.size, entries.sumOf { if (it.hasStream()) it.size else 0L })
            while (true) {
                val entry = sevenZ.nextEntry ?: break
                when {
                    entry.isDirectory -> target.folder(entry.name)
                    entry.isAntiItem -> Unit
                    else -> target.file(entry.name, sevenZ.getInputStream(entry))
                }
            }
        }
    }

    private suspend fun untar(input: InputStream, target: Unpacked) {
        val tar = TarArchiveInputStream(input)
        while (true) {
            val entry = tar.nextEntry ?: break
            when {
                entry.isDirectory -> target.folder(entry.name)
                // Links, devices and fifos are not made: a link could point out of the folder.
                !entry.isFile -> Unit
                else -> target.file(entry.name, tar)
            }
        }
    }

    /** A compressed stream holds a tar, or else one file named after the archive. */
    private suspend fun unpackStream(stream: InputStream, src: ConversionRequest, target: Unpacked) {
        BufferedInputStream(stream).use { input ->
            val header = ByteArray(512)
            input.mark(header.size)
            var length = 0
            while (length < header.size) {
                val read = input.read(header, length, header.size - length)
                if (read < 0) break
                length += read
            }
            input.reset()
            if (length == 0) return
            val isTar = FileTools.normalizeExtension(src.extension) in setOf("tgz", "tbz", "tbz2", "txz") ||
                src.baseName.endsWith(".tar", ignoreCase = true) || TarArchiveInputStream.matches(header, length)
            if (isTar) {
                untar(input, target)
            } else {
                val gzipName = (stream as? GzipCompressorInputStream)?.metaData?.fileName
                val name = gzipName?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: src.baseName.trim()
                target.file(name, input)
            }
        }
    }
}
