/*
 * Drives audio and video jobs through a MainViewModel from JobTestSupport. media() opens a file,
 * then registers extractor tracks and retriever metadata under the path of the opened item. After
 * that, run() yields a result card, or unsaved() calls FileTaskRunner directly for MP4 outputs.
 * The shadows are keyed by that path, so media() must follow the open and come before the job.
 * aacBitrates() and slowDecoder() register codecs with ShadowMediaCodec before the view model is
 * built, so tests can read encoder bitrates or force a slow decode for the timeout and stop
 * checks.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import app.media.JobTestSupport.action
import app.media.JobTestSupport.outputBytes
import app.media.JobTestSupport.file
import app.media.JobTestSupport.open
import app.media.JobTestSupport.run
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/**
 * Audio and video jobs. Robolectric's media classes decode nothing: the tests give the extractor its
 * tracks and the retriever its metadata and frames, codecs pass bytes through and the muxer writes the
 * samples one after another, so the outputs show which samples the code kept and how it framed them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaTest {
    /**
     * The two byte patterns differ, so an output shows which track's samples were kept and in what
     * order.
     */
    private val picture = ByteArray(1200) { (it * 7).toByte() }
    private val sound = ByteArray(1000) { (it * 3 + 1).toByte() }

    /**
     * Both formats declare 4 000 000 µs, the same 4 s as the 4000 ms METADATA_KEY_DURATION in
     * clip.
     */
    private fun videoFormat() = MediaFormat.createVideoFormat("video/avc", 320, 240).apply { setLong(MediaFormat.KEY_DURATION, 4_000_000) }
    private fun audioFormat() = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2).apply { setLong(MediaFormat.KEY_DURATION, 4_000_000) }

    /** Opens [name] on the dial and gives the shadows its tracks and metadata. */
    private fun media(vm: MainViewModel, name: String, size: Int, vararg tracks: Pair<MediaFormat, ByteArray>, meta: Map<Int, String> = emptyMap()): String {
        // The file holds zeros; only its size matters. The compress tests vary the size, 5000
        // against 100 or 10 bytes, to get either an output or the already-small notice.
        open(vm, file(name, ByteArray(size)))
        // single() requires exactly one open item. Tests that call media() twice on one view model
        // rely on the second open replacing the first; otherwise this line throws.
        val path = vm.items.single().file.path
        // The extractor shadow is keyed by a DataSource built from this path, so the job only
        // finds the tracks if it opens the same path the item holds.
        tracks.forEach { ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), it.first, it.second) }
        meta.forEach { ShadowMediaMetadataRetriever.addMetadata(path, it.key, it.value) }
        return path
    }

    private val clip = mapOf(
        MediaMetadataRetriever.METADATA_KEY_DURATION to "4000",
        MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "320",
        MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "240",
        MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO to "yes",
    )

    private val jobDir get() = File(JobTestSupport.context.cacheDir, "job")

    private fun bytes(card: ResultItem, i: Int = 0) = outputBytes(card.outputs[i])

    /**
     * Runs a job whose output is an MP4 the way ProcessJobCoroutine does, without saving it:
     * Robolectric's FakeMediaProvider takes videos only under DCIM, Movies or Pictures, not Download.
     */
    private fun unsaved(vm: MainViewModel, id: String, choice: String? = null, limitMs: Long = 60_000): File {
        val action = action(vm, id)
        // The job folder is deleted and recreated before the run, so the leftover-file checks
        // later on see only this run's files.
        val task = TaskOutput(vm.context, vm.items, jobDir.apply { deleteRecursively() }, u2.c_2 { h2.j_2.a })
        var result: Result<JobResult>? = null
        // The job runs on Dispatchers.Default so the test thread can poll with await. runCatching
        // keeps any failure, including the TimeoutCancellationException from withTimeout, and
        // getOrThrow rethrows it below.
        CoroutineScope(Dispatchers.Default).launch { result = runCatching { withTimeout(limitMs) { FileTaskRunner.run(task, action, choice, null) } } }
        JobTestSupport.await { result != null }
        // The job must produce exactly one output and it must be a File, or single() or the cast
        // throws.
        return result!!.getOrThrow().outputs.single() as File
    }

    /** The bitrate each AAC encoder was set up with. */
    private fun aacBitrates(): MutableList<Int> {
        val seen = ArrayList<Int>()
        // Registers an AAC encoder with 512-byte input and output buffers that copies input to
        // output, so the encoded bytes equal the source samples.
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", ShadowMediaCodec.CodecConfig(512, 512, object : ShadowMediaCodec.CodecConfig.Codec {
            override fun process(input: ByteBuffer, output: ByteBuffer) {
                output.put(input)
            }

            override fun onConfigured(format: MediaFormat, surface: android.view.Surface?, crypto: android.media.MediaCrypto?, flags: Int) {
                // Each configure adds one entry, so the list holds one bitrate per AAC encode, in
                // run order.
                seen += format.getInteger(MediaFormat.KEY_BIT_RATE)
            }
        }))
        // The caller gets the same list the encoder callback fills later, while jobs run.
        return seen
    }

    @Test
    fun videoToMp4KeepsBothTracksAndMuteDropsTheSound() {
        val vm = JobTestSupport.viewModel()
        media(vm, "clip.mov", 5000, videoFormat() to picture, audioFormat() to sound, meta = clip)
        val mp4 = unsaved(vm, "mp4", "lq")
        assertEquals("clip.mp4", mp4.name)
        // The muxer writes the samples one after another, so keeping both tracks gives the picture
        // bytes followed by the sound bytes; the muted output below has only the picture bytes.
        assertArrayEquals(picture + sound, mp4.readBytes())

        val muted = unsaved(vm, "mute")
        assertEquals("clip (muted).mp4", muted.name)
        assertArrayEquals(picture, muted.readBytes())
    }

    @Test
    fun muteAndSoundOfASilentVideo() {
        val vm = JobTestSupport.viewModel()
        media(vm, "clip.mp4", 5000, videoFormat() to picture, meta = clip)
        val mute = run(vm, "mute")
        // Kind 1 is the value the notice cards in these tests carry, as opposed to a card with a
        // file.
        assertEquals(1, mute.kind)
        assertEquals("This video has no sound already.", mute.title)
        assertEquals("This video has no sound.", run(vm, "m4a").title)
        assertEquals("This video has no sound.", run(vm, "wav").title)
    }

    @Test
    fun videoCompressIsSmallerOrANotice() {
        val vm = JobTestSupport.viewModel()
        media(vm, "clip.mp4", 5000, videoFormat() to picture, audioFormat() to sound, meta = clip)
        val smaller = unsaved(vm, "compress", "strong")
        assertEquals("clip (compressed).mp4", smaller.name)
        assertArrayEquals(picture + sound, smaller.readBytes())

        // The second media() call replaces the selection with a 100-byte file; for it the job
        // returns a notice instead of a file.
        media(vm, "tiny.mp4", 100, videoFormat() to picture, meta = clip)
        val notice = run(vm, "compress")
        assertEquals(1, notice.kind)
        assertEquals("This video is already as small as it gets.", notice.title)
    }

    @Test
    fun videoSoundToM4aAndWav() {
        val bitrates = aacBitrates()
        val vm = JobTestSupport.viewModel()
        media(vm, "clip.mp4", 5000, videoFormat() to picture, audioFormat() to sound, meta = clip)
        val m4a = run(vm, "m4a")
        assertEquals(listOf("clip.m4a"), m4a.names)
        assertArrayEquals(sound, bytes(m4a))
        // Only the m4a job encodes AAC. With no choice given it encodes at 192000, the same rate
        // mq gives below.
        assertEquals(listOf(192_000), bitrates)

        val wav = bytes(run(vm, "wav"))
        // WAV output is a 44-byte header followed by the PCM. The shadow decoder passes bytes
        // through, so the PCM is the 1000 source bytes, for 1044 in all.
        assertEquals(44 + sound.size, wav.size)
        assertArrayEquals(sound, wav.copyOfRange(44, wav.size))
    }

    @Test
    fun soundToM4aAtEachQualityWavAndAiff() {
        val bitrates = aacBitrates()
        val vm = JobTestSupport.viewModel()
        media(vm, "song.mp3", 5000, audioFormat() to sound)
        for (choice in listOf("hq", "mq", "lq")) assertArrayEquals(sound, bytes(run(vm, "m4a", choice)))
        // One encode per choice, in loop order: hq 256000, mq 192000, lq 128000.
        assertEquals(listOf(256_000, 192_000, 128_000), bitrates)

        val wav = bytes(run(vm, "wav"))
        assertEquals("RIFF", String(wav, 0, 4))
        assertArrayEquals(sound, wav.copyOfRange(44, wav.size))
        val aiff = bytes(run(vm, "aiff"))
        assertEquals("FORM", String(aiff, 0, 4))
        // AIFF stores 16-bit samples big-endian, so each byte pair is swapped. Source byte 1 lands
        // at 54, the first data byte after the 54-byte header, and source byte 0 lands at 55.
        assertEquals(sound[1], aiff[54])
        assertEquals(sound[0], aiff[55])
    }

    @Test
    fun soundCompressIsSmallerOrANotice() {
        val bitrates = aacBitrates()
        val vm = JobTestSupport.viewModel()
        media(vm, "song.mp3", 5000, audioFormat() to sound)
        val card = run(vm, "compress", "light")
        assertEquals(listOf("song (compressed).m4a"), card.names)
        // The light choice encodes at 160000, below the 192000 default.
        assertEquals(listOf(160_000), bitrates)

        // At 10 bytes the same audio track gives the already-small notice.
        media(vm, "short.mp3", 10, audioFormat() to sound)
        assertEquals("This sound is already as small as it gets.", run(vm, "compress").title)
    }

    /** An AAC decoder that takes 20 ms a buffer. */
    private fun slowDecoder() = ShadowMediaCodec.addDecoder("audio/mp4a-latm", ShadowMediaCodec.CodecConfig(512, 512) { input, output ->
        Thread.sleep(20)
        // Each 512-byte buffer sleeps 20 ms before being copied through.
        output.put(input)
    })

    /** The view model's job folders still in the cache. */
    private fun outDirs() = File(JobTestSupport.context.cacheDir, "jobs").list()!!.filter { it.startsWith("out-") }

    @Test
    fun aSlowDecodeStopsAtTheTimeLimitAndLeavesNoFile() {
        slowDecoder()
        val vm = JobTestSupport.viewModel()
        // 512 000 bytes in 512-byte buffers is 1000 buffers, about 20 s of sleeping, so the decode
        // cannot finish within the limit.
        media(vm, "song.mp3", 5000, audioFormat() to ByteArray(512 * 1000))
        val started = System.currentTimeMillis()
        val error = runCatching { unsaved(vm, "wav", limitMs = 300) }.exceptionOrNull()
        assertTrue(error is TimeoutCancellationException)
        // The stop must come well within 5 s, so cancellation has to reach the decode loop rather
        // than wait for all 1000 buffers.
        assertTrue(System.currentTimeMillis() - started < 5000)
        // unsaved() emptied jobDir before the run, so any file here would be the part written by
        // the timed-out job.
        assertEquals(0, jobDir.listFiles()!!.size)
    }

    @Test
    fun aStoppedJobLeavesNoFolder() {
        slowDecoder()
        val vm = JobTestSupport.viewModel()
        media(vm, "song.mp3", 5000, audioFormat() to ByteArray(512 * 1000))
        // This goes through the view model rather than unsaved(), so the work lands in an out-
        // folder under cache/jobs.
        vm.runJob(action(vm, "wav"), null)
        // Waiting for the folder to appear makes sure the stop comes while the decode is running.
        JobTestSupport.await { outDirs().isNotEmpty() }
        vm.cancelJob(false)
        JobTestSupport.await { vm.job!!.isCompleted }
        // Stopping the job must delete its out- folder once the job has completed.
        assertEquals(emptyList<String>(), outDirs())
    }

    @Test
    fun aVideoThatCannotBeSavedSaysSoAndLeavesNoJob() {
        val vm = JobTestSupport.viewModel()
        media(vm, "clip.mov", 5000, videoFormat() to picture, meta = clip)
        // Robolectric's Downloads refuse an MP4, as a full or locked folder would.
        vm.runJob(action(vm, "mp4"), "lq")
        // The reference is kept because the view model clears vm.job afterwards, as the last
        // assertion shows.
        val job = vm.job!!
        JobTestSupport.await { job.isCompleted }
        assertEquals(2 to "The new file could not be saved.", vm.dialog!!.kind to vm.dialog!!.title)
        // A failed save leaves no job on the view model and no out- folder.
        assertEquals(null to emptyList<String>(), vm.job to outDirs())
    }

    @Test
    fun snapshotIsTheMiddleFrame() {
        val vm = JobTestSupport.viewModel()
        val path = media(vm, "clip.mp4", 5000, videoFormat() to picture, meta = clip)
        val frame = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // The only frame is stored at 2 000 000 µs, half of the 4000 ms duration.
        ShadowMediaMetadataRetriever.addFrame(path, 2_000_000, frame)
        val card = run(vm, "snapshot")
        assertEquals(listOf("clip (frame).jpg"), card.names)
        val jpg = bytes(card).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // The JPEG keeps the frame's 32-pixel width, and its centre pixel stays mostly red after
        // lossy compression.
        assertEquals(32, jpg.width)
        assertTrue(Color.red(jpg.getPixel(16, 12)) > 240)
    }

    @Test
    fun gifTakesTheFramesOfTheFirstSecondsAtTheChosenRate() {
        val vm = JobTestSupport.viewModel()
        // The duration is overridden to 500 ms, and frames are stored every 100 ms from 0 to 400
        // ms.
        val path = media(vm, "clip.mp4", 5000, videoFormat() to picture, meta = clip + (MediaMetadataRetriever.METADATA_KEY_DURATION to "500"))
        for (t in 0L until 500L step 100) {
            ShadowMediaMetadataRetriever.addFrame(path, t * 1000, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) })
        }
        val gif = bytes(run(vm, "gif", "lq"))
        assertEquals("GIF89a", String(gif, 0, 6))
        // A GIF's logical screen width and height are little-endian 16-bit values at offsets 6 and
        // 8. Here they equal the 320×240 size from the metadata, not the 64×48 frames.
        assertEquals(320, ByteBuffer.wrap(gif, 6, 2).order(ByteOrder.LITTLE_ENDIAN).short.toInt())
        assertEquals(240, ByteBuffer.wrap(gif, 8, 2).order(ByteOrder.LITTLE_ENDIAN).short.toInt())
        // 0x3B is the GIF trailer byte, so the file ends complete.
        assertEquals(0x3B.toByte(), gif.last())
    }

    @Test
    fun unreadableInputs() {
        val vm = JobTestSupport.viewModel()
        // No tracks and no metadata are registered, so every job finds nothing to read.
        media(vm, "broken.mov", 100)
        assertEquals("This video can't be read.", run(vm, "mp4").title)
        assertEquals("This video can't be read.", run(vm, "snapshot").title)
        assertEquals("This video can't be read.", run(vm, "wav").title)
        media(vm, "broken.mp3", 100)
        assertEquals("This sound can't be read.", run(vm, "m4a").title)
        // An audio track the codec gives nothing for.
        media(vm, "empty.mp3", 100, audioFormat() to ByteArray(0))
        // A track whose samples are empty gives the codec nothing, and the job reports an
        // unreadable sound rather than an empty WAV.
        assertEquals("This sound can't be read.", run(vm, "wav").title)
    }

    @Test
    fun audioFileWriterHeadersAndByteOrder() {
        val pcm = byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8)
        val dir = JobTestSupport.context.cacheDir
        val wav = File(dir, "t.wav")
        // 8 bytes of 16-bit stereo at 44100 Hz give a byte rate of 44100 × 2 × 2 = 176400, a block
        // align of 4, and a RIFF size of the 36 header bytes after the size field plus 8 data
        // bytes.
        AudioFileWriter(wav, false).apply { writeSamples(pcm, 8, 44100, 2); finishHeader() }
        val w = ByteBuffer.wrap(wav.readBytes()).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals("RIFF", String(wav.readBytes(), 0, 4))
        assertEquals(36 + 8, w.getInt(4))
        assertEquals("WAVEfmt ", String(wav.readBytes(), 8, 8))
        assertEquals(1, w.getShort(20).toInt())
        assertEquals(2, w.getShort(22).toInt())
        assertEquals(44100, w.getInt(24))
        assertEquals(176400, w.getInt(28))
        assertEquals(4, w.getShort(32).toInt())
        assertEquals(16, w.getShort(34).toInt())
        assertEquals(8, w.getInt(40))
        assertArrayEquals(pcm, wav.readBytes().copyOfRange(44, 52))

        val aiff = File(dir, "t.aiff")
        AudioFileWriter(aiff, true).apply { writeSamples(pcm, 8, 44100, 2); finishHeader() }
        val bytes = aiff.readBytes()
        val a = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)
        assertEquals("FORM", String(bytes, 0, 4))
        // The FORM size counts everything after its own first 8 bytes: the file is 54 + 8 = 62
        // bytes, minus 8 is 46 + 8.
        assertEquals(46 + 8, a.getInt(4))
        assertEquals("AIFFCOMM", String(bytes, 8, 8))
        assertEquals(18, a.getInt(16))
        assertEquals(2, a.getShort(20).toInt())
        // The frame count is 2: 8 data bytes divided by 2 channels of 2 bytes each.
        assertEquals(2, a.getInt(22))
        assertEquals(16, a.getShort(26).toInt())
        // 44100 as an 80-bit extended float: exponent 0x400E, mantissa 44100 << 48.
        assertEquals(0x400E, a.getShort(28).toInt())
        assertEquals(44100L shl 48, a.getLong(30))
        assertEquals("SSND", String(bytes, 38, 4))
        // The SSND size is its 8 bytes of offset and block size plus the 8 data bytes.
        assertEquals(8 + 8, a.getInt(42))
        assertArrayEquals(byteArrayOf(2, 1, 4, 3, 6, 5, 8, 7), bytes.copyOfRange(54, 62))

        val empty = File(dir, "e.wav")
        // finishHeader with no samples written throws with the unreadable-sound message.
        val error = runCatching { AudioFileWriter(empty, false).finishHeader() }.exceptionOrNull()
        assertEquals("This sound can't be read.", error?.message)
    }
}
