package app.media

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import java.io.File
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/** AUDIO's work: the sound of an audio or video file decoded to PCM and written as M4A, WAV or AIFF. */
internal object AudioEngine {
    private const val TIMEOUT_US = 10_000L

    /** Re-encodes as M4A at a lower bitrate: light 160, medium 96, strong 64 kbit/s. */
    suspend fun compress(job: TaskOutput, src: ConversionRequest, level: String): File {
        val bitrate = when (level) {
            "light" -> 160_000
            "strong" -> 64_000
            else -> 96_000
        }
        val out = job.output(src, "m4a", LocalizedStrings.format("compressed"))
        write(job, src, out) { AacFileWriter(out, bitrate) }
        if (out.length() >= src.file.length()) {
            out.delete()
            throw ActionException(LocalizedStrings.format("This sound is already as small as it gets."), true)
        }
        return out
    }

    /** The sound as m4a (256/192/128 kbit/s for hq/mq/lq, or [bitrate]), wav or aiff. */
    suspend fun convert(job: TaskOutput, src: ConversionRequest, ext: String, transform: String?, bitrate: Int?): File {
        if (ext != "m4a" && ext != "wav" && ext != "aiff") {
            throw ActionException(LocalizedStrings.format("This sound can't be made into that format."))
        }
        val out = job.output(src, ext)
        val rate = bitrate ?: when (transform) {
            "mq" -> 192_000
            "lq" -> 128_000
            else -> 256_000
        }
        write(job, src, out) { if (ext == "m4a") AacFileWriter(out, rate) else AudioFileWriter(out, ext == "aiff") }
        return out
    }

    /** Decodes [src] into the sink [makeSink] opens; a failed or stopped job leaves no file behind. */
    private suspend fun write(job: TaskOutput, src: ConversionRequest, out: File, makeSink: () -> AudioSink) {
        var sink: AudioSink? = null
        try {
            decode(job, src) { sink ?: makeSink().also { sink = it } }
        } catch (e: Throwable) {
            when (val open = sink) {
                is AacFileWriter -> open.release()
                is AudioFileWriter -> runCatching { open.output.close() }
            }
            out.delete()
            throw e
        }
    }

    /**
     * Decodes the first audio track of [src] with MediaExtractor and MediaCodec and hands the 16-bit PCM
     * to the sink, which is opened once the track is found.
     */
    private suspend fun decode(job: TaskOutput, src: ConversionRequest, sink: () -> AudioSink) {
        val video = src.kind == FileKind.VIDEO
        val unreadable = LocalizedStrings.format(if (video) "This video can't be read." else "This sound can't be read.")
        val extractor = MediaExtractor()
        var codec: MediaCodec? = null
        try {
            try {
                extractor.setDataSource(src.file.path)
            } catch (e: IOException) {
                throw ActionException(unreadable)
            }
            if (extractor.trackCount == 0) throw ActionException(unreadable)
            val track = (0 until extractor.trackCount).firstOrNull {
                extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME).orEmpty().startsWith("audio/")
            } ?: throw ActionException(if (video) LocalizedStrings.format("This video has no sound.") else unreadable)
            val format = extractor.getTrackFormat(track)
            extractor.selectTrack(track)
            val durationUs = if (format.containsKey(MediaFormat.KEY_DURATION)) format.getLong(MediaFormat.KEY_DURATION) else 0L
            var sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
            var channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
            val decoder = try {
                MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
            } catch (e: IOException) {
                throw ActionException(unreadable)
            } catch (e: IllegalArgumentException) {
                throw ActionException(unreadable)
            }
            codec = decoder
            decoder.configure(format, null, null, 0)
            decoder.start()
            val info = MediaCodec.BufferInfo()
            var inputDone = false
            while (true) {
                currentCoroutineContext().ensureActive()
                if (!inputDone) {
                    val index = decoder.dequeueInputBuffer(TIMEOUT_US)
                    if (index >= 0) {
                        val buffer = decoder.getInputBuffer(index)!!
                        buffer.clear()
                        val size = extractor.readSampleData(buffer, 0)
                        if (size < 0) {
                            decoder.queueInputBuffer(index, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputDone = true
                        } else {
                            decoder.queueInputBuffer(index, 0, size, extractor.sampleTime, 0)
                            extractor.advance()
                        }
                    }
                }
                val index = decoder.dequeueOutputBuffer(info, TIMEOUT_US)
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    val output = decoder.outputFormat
                    if (output.containsKey(MediaFormat.KEY_SAMPLE_RATE)) sampleRate = output.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                    if (output.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) channels = output.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                } else if (index >= 0) {
                    if (info.size > 0) {
                        val buffer = decoder.getOutputBuffer(index)!!
                        buffer.position(info.offset).limit(info.offset + info.size)
                        val pcm = ByteArray(info.size)
                        buffer.get(pcm)
                        sink().writeSamples(pcm, pcm.size, sampleRate, channels)
                    }
                    decoder.releaseOutputBuffer(index, false)
                    if (durationUs > 0) job.progress.invoke(minOf(1f, info.presentationTimeUs.toFloat() / durationUs))
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
                }
            }
            sink().finishHeader()
        } catch (e: CancellationException) {
            throw e
        } catch (e: IllegalStateException) {
            // A codec that fails half-way (MediaCodec.CodecException is one) means the input is damaged.
            throw ActionException(unreadable)
        } finally {
            codec?.let {
                runCatching { it.stop() }
                it.release()
            }
            extractor.release()
        }
    }
}
