package app.media

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import kotlin.math.PI
import kotlin.math.sin

/** The app's short tones and the error feedback, played through AudioTrack. */
object SoundPlayer {
    private const val RATE = 22050

    @JvmField
    var soundsEnabled = true

    @JvmField
    var hapticsEnabled = true

    /** The chime when a job starts. */
    val chime = lazy { tone(660.0 to 70, 990.0 to 110) }
    val doneTone by lazy { tone(523.25 to 90, 659.25 to 90, 783.99 to 160) }
    val levelUpTone by lazy { tone(523.25 to 80, 659.25 to 80, 783.99 to 80, 1046.5 to 260) }
    private val errorTone by lazy { tone(311.13 to 140, 233.08 to 220) }

    /** PCM for a run of (frequency, milliseconds) notes, each faded in and out. */
    private fun tone(vararg notes: Pair<Double, Int>): ShortArray {
        val out = ArrayList<Short>()
        for ((frequency, millis) in notes) {
            val count = RATE * millis / 1000
            for (i in 0 until count) {
                val envelope = minOf(1.0, i / (RATE * 0.01), (count - i) / (RATE * 0.02))
                out.add((sin(2 * PI * frequency * i / RATE) * envelope * 0.35 * Short.MAX_VALUE).toInt().toShort())
            }
        }
        return out.toShortArray()
    }

    fun play(samples: ShortArray) {
        if (!soundsEnabled) return
        runCatching {
            val track = AudioTrack.Builder()
                .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
                .setAudioFormat(AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(RATE)
                    .setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build())
                .setTransferMode(AudioTrack.MODE_STATIC)
                .setBufferSizeInBytes(samples.size * 2)
                .build()
            track.write(samples, 0, samples.size)
            track.notificationMarkerPosition = samples.size
            track.setPlaybackPositionUpdateListener(object : AudioTrack.OnPlaybackPositionUpdateListener {
                override fun onMarkerReached(t: AudioTrack) = t.release()
                override fun onPeriodicNotification(t: AudioTrack) {}
            })
            track.play()
        }
    }

    /** The feedback after a failed job or save: a reject buzz and a falling tone. */
    fun stop(view: View) {
        if (hapticsEnabled) {
            view.performHapticFeedback(if (Build.VERSION.SDK_INT >= 30) HapticFeedbackConstants.REJECT else HapticFeedbackConstants.LONG_PRESS)
        }
        play(errorTone)
    }
}
