/*
 * Builds zip, tar (gzip or xz), bzip2 and 7z archives in the test, opens each in a fresh view
 * model through JobTestSupport and runs the extract or zip job, then compares the result card's
 * names and outputs with what went in. saved() and zipped() turn a card back into name-to-text
 * maps, so most checks are a single map equality. The refusal cases check the card's title and
 * kind for phone-only formats, damaged or locked archives, empty archives and ones with too many
 * entries.
 */
package app.media

import app.media.JobTestSupport.zip
import app.media.JobTestSupport.outputBytes
import app.media.JobTestSupport.file
import app.media.JobTestSupport.open
import app.media.JobTestSupport.run
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream
import java.util.zip.ZipInputStream
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile
import org.apache.commons.compress.archivers.tar.TarArchiveEntry
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream
import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream
import org.apache.commons.compress.compressors.xz.XZCompressorOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Archives through the dial: extract of each family, zip of an archive, and the refusals. */
@RunWith(RobolectricTestRunner::class)
class ArchiveTest {
    /**
     * One top-level file and one two folders deep, so each check also shows that inner folders
     * survive.
     */
    private val contents = mapOf("readme.txt" to "top", "docs/inner/a.txt" to "deep")


    /** The card's names (folder/inner path) with each saved file's text. */
    private fun saved(card: ResultItem) = card.names.indices.associate { card.names[it] to outputBytes(card.outputs[it]).decodeToString() }

    /** Each file's text in the zip on the card, by its name in the zip. */
    private fun zipped(card: ResultItem) = LinkedHashMap<String, String>().also { packed ->
        ZipInputStream(JobTestSupport.context.contentResolver.openInputStream(card.outputs[0])).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                // Folder entries carry no text and are left out, so only files are compared.
                if (!entry.isDirectory) packed[entry.name] = zip.readBytes().decodeToString()
            }
        }
    }

    /**
     * Each tar entry's size is set before its bytes are written, since the tar header carries it;
     * pack picks the outer compressor, gzip unless another is given.
     */
    private fun tarGz(entries: Map<String, String>, pack: (OutputStream) -> OutputStream = ::GzipCompressorOutputStream) = ByteArrayOutputStream().also { bytes ->
        TarArchiveOutputStream(pack(bytes)).use { tar ->
            for ((name, text) in entries) {
                val data = text.toByteArray()
                tar.putArchiveEntry(TarArchiveEntry(name).apply { size = data.size.toLong() })
                tar.write(data)
                tar.closeArchiveEntry()
            }
        }
    }.toByteArray()

    private fun sevenZ(name: String, entries: Map<String, String>): File {
        // Created empty first only to have a path; SevenZOutputFile then writes the archive over
        // it.
        val file = file(name, ByteArray(0))
        SevenZOutputFile(file).use { out ->
            for ((entryName, text) in entries) {
                out.putArchiveEntry(out.createArchiveEntry(File(entryName), entryName))
                out.write(text.toByteArray())
                out.closeArchiveEntry()
            }
        }
        return file
    }

    /**
     * A fresh view model per call, so earlier files never mix into a card.
     */
    private fun extract(input: File): ResultItem {
        val vm = JobTestSupport.viewModel()
        open(vm, input)
        return run(vm, "extract")
    }

    @Test
    fun extractKeepsInnerFoldersForEachFamily() {
        val expected = { folder: String -> contents.mapKeys { "$folder/${it.key}" } }
        assertEquals(expected("photos"), saved(extract(file("photos.zip", zip(contents)))))
        // Only the last extension is dropped for the folder: backup.tar.gz unpacks into
        // backup.tar, while backup.txz unpacks into backup.
        assertEquals(expected("backup.tar"), saved(extract(file("backup.tar.gz", tarGz(contents)))))
        assertEquals(expected("backup"), saved(extract(file("backup.txz", tarGz(contents, ::XZCompressorOutputStream)))))
        // A compressed single file comes out under the archive's name.
        val single = ByteArrayOutputStream().also { bytes -> BZip2CompressorOutputStream(bytes).use { it.write("solo".toByteArray()) } }.toByteArray()
        // notes.txt.bz2 gives a folder notes.txt holding one file, notes.txt.
        assertEquals(mapOf("notes.txt/notes.txt" to "solo"), saved(extract(file("notes.txt.bz2", single))))
        val card = extract(sevenZ("notes.7z", contents))
        assertEquals(0, card.kind)
        assertEquals(expected("notes"), saved(card))
    }

    @Test
    fun entriesThatWouldLeaveTheFolderAreSkipped() {
        val card = extract(file("odd.tar.gz", tarGz(mapOf("../escape.txt" to "no", "/etc/passwd2" to "x", "ok.txt" to "yes"))))
        // "/etc/passwd2" becomes etc/passwd2 inside the folder; "../escape.txt" is dropped.
        assertEquals(mapOf("odd.tar/etc/passwd2" to "x", "odd.tar/ok.txt" to "yes"), saved(card))
    }

    @Test
    fun zipOfAnArchivePacksWhatIsInside() {
        val vm = JobTestSupport.viewModel()
        open(vm, sevenZ("notes.7z", contents))
        // The 7z is unpacked and its files repacked, so the zip holds the inner names rather than
        // notes.7z itself.
        val card = run(vm, "zip")
        assertEquals(listOf("notes.zip"), card.names)
        assertEquals(contents, zipped(card))
    }

    @Test
    fun zipOfInputsThatShareANameKeepsEach() {
        val vm = JobTestSupport.viewModel()
        open(vm, file("notes.txt", "first".toByteArray()), file("notes.txt", "second".toByteArray()))
        // The second notes.txt is stored as notes 2.txt, the number going before the extension.
        assertEquals(mapOf("notes.txt" to "first", "notes 2.txt" to "second"), zipped(run(vm, "zip")))
    }

    @Test
    fun archivesThatCannotBeUnpackedSayWhy() {
        val phone = "This archive can't be opened on a phone (RAR, ISO and CAB need a computer)."
        val damaged = "This archive can't be opened (it may be damaged or locked with a password)."
        // A file starting with Rar! gets the phone message, while a .tgz that holds zip bytes
        // counts as damaged.
        assertEquals(phone, extract(file("old.rar", "Rar!".toByteArray())).title)
        assertEquals(damaged, extract(file("broken.zip", "not a zip at all".toByteArray())).title)
        assertEquals(damaged, extract(file("broken.tgz", zip(contents))).title)
        // An entry flagged as encrypted (bit 0 of the local and central flags) is the password case.
        val locked = zip(mapOf("secret.txt" to "x"))
        // Byte 6 of the first local header is the low byte of its flags; the first entry starts at
        // offset 0.
        locked[6] = 1
        // Finds the first central directory header by its PK 1 2 signature; its flags sit 8 bytes
        // into that header.
        val central = (0 until locked.size - 4).first { locked[it] == 0x50.toByte() && locked[it + 1] == 0x4b.toByte() && locked[it + 2] == 1.toByte() && locked[it + 3] == 2.toByte() }
        locked[central + 8] = 1
        val lockedCard = extract(file("locked.zip", locked))
        assertEquals(damaged, lockedCard.title)
        assertEquals(2, lockedCard.kind)

        // An archive whose only entry is a folder counts as empty, with kind 1.
        val empty = extract(file("nothing.zip", zip(mapOf("folder/" to ""))))
        assertEquals("This archive is empty.", empty.title)
        assertEquals(1, empty.kind)
        // More entries than the phone unpacks are refused before anything is written.
        val many = zip((0..10_000).associate { "f$it" to "" })
        assertEquals("This archive is too big to unpack on the phone.", extract(file("many.zip", many)).title)
    }
}
