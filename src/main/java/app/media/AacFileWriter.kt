package app.media

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import java.io.File

/** Encodes 16-bit PCM to AAC-LC at [bitrate] bits a second into an M4A file (the m4a AudioSink). */
internal class AacFileWriter(private val file: File, private val bitrate: Int) : AudioSink {
    private var encoder: MediaCodec? = null
    private var muxer: MediaMuxer? = null
    private var track = -1
    private var sampleRate = 0
    private var channelCount = 0
    private var frames = 0L
    private val info = MediaCodec.BufferInfo()

    override fun writeSamples(data: ByteArray, size: Int, sampleRate: Int, channelCount: Int) {
        // The rate and channel count come from the first call, as in AudioFileWriter.
        if (encoder == null) start(sampleRate, channelCount)
        val encoder = encoder!!
        var offset = 0
        while (offset < size) {
            val index = encoder.dequeueInputBuffer(TIMEOUT_US)
            if (index >= 0) {
                val buffer = encoder.getInputBuffer(index)!!
                buffer.clear()
                val count = minOf(buffer.remaining(), size - offset)
                buffer.put(data, offset, count)
                encoder.queueInputBuffer(index, 0, count, timeUs(), 0)
                frames += count / (2 * this.channelCount)
                offset += count
            }
            drain(false)
        }
    }

    override fun finishHeader() {
        val encoder = encoder ?: throw ActionException(LocalizedStrings.format("This sound can't be read."))
        try {
            while (true) {
                val index = encoder.dequeueInputBuffer(TIMEOUT_US)
                if (index >= 0) {
                    encoder.queueInputBuffer(index, 0, 0, timeUs(), MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                    break
                }
                drain(false)
            }
            drain(true)
            if (track < 0) throw ActionException(LocalizedStrings.format("This sound can't be read."))
            muxer!!.stop()
        } finally {
            release()
        }
    }

    /** Frees the encoder and the muxer; also used when the job stops half-way. */
    fun release() {
        runCatching { encoder?.stop() }
        runCatching { encoder?.release() }
        runCatching { muxer?.release() }
        encoder = null
        muxer = null
    }

    private fun start(sampleRate: Int, channelCount: Int) {
        this.sampleRate = sampleRate
        this.channelCount = channelCount
        val format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channelCount)
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate)
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16384)
        val encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
        this.encoder = encoder
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        encoder.start()
        muxer = MediaMuxer(file.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
    }

    private fun timeUs(): Long = frames * 1_000_000L / sampleRate

    /** Moves the encoded AAC into the muxer; with [untilEnd] it waits for the end of the stream. */
    private fun drain(untilEnd: Boolean) {
        val encoder = encoder!!
        var idle = 0
        while (true) {
            val index = encoder.dequeueOutputBuffer(info, if (untilEnd) TIMEOUT_US else 0L)
            when {
                index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                    track = muxer!!.addTrack(encoder.outputFormat)
                    muxer!!.start()
                }
                index >= 0 -> {
                    idle = 0
                    val buffer = encoder.getOutputBuffer(index)!!
                    if (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0 && info.size > 0 && track >= 0) {
                        buffer.position(info.offset).limit(info.offset + info.size)
                        muxer!!.writeSampleData(track, buffer, info)
                    }
                    encoder.releaseOutputBuffer(index, false)
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) return
                }
                !untilEnd -> return
                // An encoder that stays silent for about ten seconds at the end is given up.
                ++idle > 1000 -> throw ActionException(LocalizedStrings.format("This sound can't be read."))
            }
        }
    }

    private companion object {
        const val TIMEOUT_US = 10_000L
    }
}
