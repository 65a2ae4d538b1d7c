/*
 * Drives MainViewModel the way the screens do. Files are opened or enqueued, the dial lists
 * formatItems and otherItems are read, a job is run, and then the card, dialog, progress message,
 * XP and stats are checked. Other tests cover FileTools.buildOptions on mixed selections,
 * FileUtils.uniqueFile naming and the level functions. Errors.isArabic is reset after each test
 * because one test switches it on.
 */
package app.media

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import app.Errors
import app.files.FileUtils
import app.media.JobTestSupport.await
import app.media.JobTestSupport.file
import app.media.JobTestSupport.open
import app.media.JobTestSupport.run
import java.io.File
import java.util.zip.ZipInputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The job pipeline as the screens drive it: open → dial lists → run → result card. */
@RunWith(RobolectricTestRunner::class)
class PipelineTest {
    /**
     * The 64-hex-digit fingerprint the sha job must produce for the three bytes "abc".
     */
    private val abcHash = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad"

    @After
    fun english() {
        Errors.isArabic = false
    }

    private fun zipEntries(uri: Uri): Map<String, String> {
        // A LinkedHashMap keeps the zip's entry order, though map equality in the assertions
        // ignores order.
        val entries = LinkedHashMap<String, String>()
        ZipInputStream(JobTestSupport.context.contentResolver.openInputStream(uri)).use { zip ->
            while (true) {
                // nextEntry returns null after the last entry, which ends the loop. readBytes
                // reads only the current entry's data.
                val entry = zip.nextEntry ?: break
                entries[entry.name] = zip.readBytes().decodeToString()
            }
        }
        return entries
    }

    @Test
    fun shaOfOneFileIsTheNoteCopiedToTheClipboardAndEarnsXp() {
        val vm = JobTestSupport.viewModel()
        open(vm, file("abc.txt", "abc".toByteArray()))
        val card = run(vm, "sha")
        assertEquals(0, card.kind)
        assertEquals("Copied the fingerprint", card.title)
        assertEquals(abcHash, card.footer)
        val clipboard = JobTestSupport.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(abcHash, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // A first trick: 10 for the job and 15 for the new kind and action.
        assertEquals(25, card.xp)
        // The card's xp is added to the view model's total, which starts at zero here.
        assertEquals(25, vm.xp.intValue)
        // The jobs counter in the stats preferences goes from 0 to 1.
        assertEquals(1, vm.statsStore.prefs.getInt("jobs", 0))
    }

    @Test
    fun shaOfSeveralFilesNamesEachHash() {
        val vm = JobTestSupport.viewModel()
        open(vm, file("a.txt", "abc".toByteArray()), file("b.txt", "".toByteArray()))
        val card = run(vm, "sha")
        // Each file gives its name and its hash on separate lines, with a blank line between
        // files, in the order they were opened.
        assertEquals("a.txt\n$abcHash\n\nb.txt\ne3b0c44298fc1c149afbf4c8996fb92427ae41e4649b934ca495991b7852b855", card.footer)
    }

    @Test
    fun zipOfOneFileAndOfSeveral() {
        val vm = JobTestSupport.viewModel()
        open(vm, file("notes.txt", "one".toByteArray()))
        val single = run(vm, "zip")
        // One file is zipped under its own base name; two or more files go into Archive.zip.
        assertEquals(listOf("notes.zip"), single.names)
        assertEquals(mapOf("notes.txt" to "one"), zipEntries(single.outputs[0]))

        open(vm, file("a.txt", "one".toByteArray()), file("b.txt", "two".toByteArray()))
        val both = run(vm, "zip")
        assertEquals(listOf("Archive.zip"), both.names)
        assertEquals(mapOf("a.txt" to "one", "b.txt" to "two"), zipEntries(both.outputs[0]))
    }

    @Test
    fun aUriThatCannotBeOpenedSaysSoAndLeavesNothingOpening() {
        val vm = JobTestSupport.viewModel()
        // The file is never created, so opening it fails.
        vm.enqueue(listOf(Uri.fromFile(File(JobTestSupport.context.cacheDir, "missing.png"))), null)
        await { vm.dialog != null }
        assertEquals("The shared file could not be opened.", vm.dialog!!.title)
        // A failed open must clear the progress message and add no items, as well as show the
        // dialog.
        assertNull(vm.progressMessage)
        assertTrue(vm.items.isEmpty())
    }

    @Test
    fun stopDuringAJobSaysStopped() {
        val vm = JobTestSupport.viewModel()
        open(vm, file("abc.txt", "abc".toByteArray()))
        vm.runJob(vm.otherItems.first { it.id == "sha" }, null)
        // runJob sets the progress message at once, before any work completes, so the state can be
        // checked on this thread.
        assertEquals("Working…", vm.progressMessage)
        vm.cancelJob(false)
        // cancelJob shows the Stopped notice immediately, without waiting for the job to end.
        assertEquals("Stopped.", vm.dialog!!.title)
        assertEquals(1, vm.dialog!!.kind)
        assertNull(vm.progressMessage)
    }

    @Test
    fun theDialOffersWhatEveryFileCanBecomeInEitherLanguage() {
        val vm = JobTestSupport.viewModel()
        open(vm, file("photo.png", byteArrayOf(1)))
        assertEquals(listOf("jpg", "webp", "pdf", "tiff", "gif", "bmp", "ico", "icns"), vm.formatItems.map { it.id })
        assertEquals(listOf("compress", "resize", "rotate", "crop", "nobg", "colors", "nogps", "ocr", "sha", "zip"), vm.otherItems.map { it.id })
        // The first format, jpg, offers three quality choices for the selected type.
        assertEquals(listOf("hq", "mq", "lq"), vm.formatItems[0].choices(vm.selectedType))
        // Index 2 of the tools list above is rotate.
        assertEquals("Rotate", vm.otherItems[2].label)
        Errors.isArabic = true
        assertEquals("\u062a\u062f\u0648\u064a\u0631", vm.otherItems[2].label)
    }

    @Test
    fun mixedSelectionsKeepWhatAllKindsShare() {
        val picture = ConversionRequest(File("a.png"), "a.png", null)
        val pdf = ConversionRequest(File("b.pdf"), "b.pdf", null)
        val song = ConversionRequest(File("c.mp3"), "c.mp3", null)
        // A picture and a PDF together keep merge, which neither kind's list shows in the
        // single-picture test above.
        val imagesAndPdf = FileTools.buildOptions(listOf(picture, pdf))
        // Merge joins pictures and PDFs; the shared formats stay.
        assertEquals(listOf("compress", "rotate", "merge", "ocr", "sha", "zip"), (imagesAndPdf.n as List<DialAction>).map { it.id })
        assertEquals(listOf("jpg", "png", "tiff"), (imagesAndPdf.b as List<DialAction>).map { it.id })
        // Nothing in common to become: zip moves from the tools to the formats.
        val pictureAndSong = FileTools.buildOptions(listOf(picture, song))
        assertEquals(listOf("zip"), (pictureAndSong.b as List<DialAction>).map { it.id })
        // A picture and a song share only compress and sha among the tools.
        assertEquals(listOf("compress", "sha"), (pictureAndSong.n as List<DialAction>).map { it.id })
    }

    @Test
    fun uniqueFileCountsUpAndCleansTheName() {
        // The nanoTime suffix gives a new empty folder on each run, so files left by earlier runs
        // cannot shift the numbering.
        val dir = File(JobTestSupport.context.cacheDir, "unique-" + System.nanoTime()).apply { mkdirs() }
        // The slash in the name becomes an underscore.
        assertEquals("a_b.zip", FileUtils.uniqueFile(dir, "a/b", "zip").name)
        File(dir, "Archive.zip").writeText("")
        File(dir, "Archive 2.zip").writeText("")
        // Archive and Archive 2 are taken, so the next free number, 3, is used.
        assertEquals("Archive 3.zip", FileUtils.uniqueFile(dir, "Archive", "zip").name)
        // A name that is only spaces falls back to "file".
        assertEquals("file.txt", FileUtils.uniqueFile(dir, "  ", "txt").name)
    }

    @Test
    fun levelsStartAtSixtyTimesTheSquare() {
        // Level n starts at 60 × (n − 1)² XP: 60 for level 2, 240 for level 3 and 2160 for level
        // 7, so 59 and 239 stay one level below.
        assertEquals(listOf(1, 1, 2, 2, 3, 7), listOf(0, 59, 60, 239, 240, 2160).map { levelForXp(it) })
        assertEquals("Rookie", levelName(1))
        // Level 1 is named Rookie and level 12 is named Legend.
        assertEquals("Legend", levelName(12))
    }
}
