/*
 * Builds a media item for file, trimmed through the effects when range is given, and wraps it with
 * the removeAudio flag. It prepares encoder settings with an optional bitrate, checks the audio
 * and optional AVC video MIME types, and then starts the transformer writing to outputFile. The
 * coroutine stays suspended until ExportListener, registered on listeners, resumes cont. Meanwhile
 * SynthesisTask runs on the main handler and feeds progress to callback. If the coroutine is
 * cancelled, the transformer goes to ExportCancelHandler.
 */
package app.media

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.Clock
import androidx.media3.effect.DefaultVideoFrameProcessor
import com.google.common.collect.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.util.Collections

/**
 * Transcodes [file] into [outputFile] and suspends until the export listener resumes the
 * continuation. Progress is polled on the main thread and handed to [callback].
 */
internal class MediaExportTask(private val range: Pair<Int, Int>?, private val file: File,
    private val removeAudio: Boolean, private val context: Context,
    private val includeVideo: Boolean, private val outputFile: File,
    private val bitrate: Int?, private val callback: (Int) -> Unit) {

    suspend fun run(scope: CoroutineScope) {
        suspendCancellableCoroutine<Unit> { cont ->
            val effects: S1.z_2
            // With a range, its two ints go to d1.W.d, and that result is the only entry of the
            // second list; without a range, S1.z_2.c is used.
            if (range != null) {
                effects = S1.z_2(emptyList(), listOf(d1.W.d(range.first, range.second)))
            } else {
                effects = S1.z_2.c
            }

            // Media item for the input file
            val uri = Uri.fromFile(file)
            val clippingBuilder = W0.t_2()
            val drmBuilder = W0.w()
            val streamKeys = Collections.emptyList<Any>()
            val subtitles = ImmutableList.of<Any>()
            val liveBuilder = W0.y_2()
            val requestMetadata = MediaItem.RequestMetadata.EMPTY
            Z0.b_2.m(drmBuilder.e == null || drmBuilder.d != null)
            // Uri.fromFile returns a Uri for the file, so the first branch is the one taken.
            val localConfiguration = if (uri != null) {
                W0.A_2(uri, null, if (drmBuilder.d != null) W0.x_2(drmBuilder) else null, streamKeys, null,
                    subtitles, null, -9223372036854775807L)
            } else {
                null
            }
            val mediaItem = W0.E_2("", W0.v_2(clippingBuilder), localConfiguration, W0.z_2(liveBuilder),
                MediaMetadata.EMPTY, requestMetadata)
            val editedItem = S1.x_2(mediaItem, removeAudio, false, false, -9223372036854775807L, -2147483647, effects)

            // Encoder settings, with the requested video bitrate if one was given
            val encoderBuilder = S1.u_2(context.applicationContext, 0)
            encoderBuilder.s = true
            // Only when a bitrate is given is encoderBuilder.r replaced; otherwise it keeps its
            // value from S1.u_2.
            if (bitrate != null) {
                encoderBuilder.r = S1.B0(bitrate, 1, -1, -1, 1.0f, -1, -1, false)
            }
            val encoderFactory = S1.u_2(encoderBuilder)

            val appContext = context.applicationContext.applicationContext
            val assetLoaderFactory = A0.c_2(23)
            val videoFrameProcessorFactory = DefaultVideoFrameProcessor.Factory.Builder().build()
            val muxerHolder = B.A0_2(8)
            // Looper.myLooper() is null on a thread without a looper, and then the listeners and
            // the transformer fall back to the main looper.
            val mainLooper = Looper.myLooper() ?: Looper.getMainLooper()
            val clock = Clock.DEFAULT
            val listeners = Z0.o_2(mainLooper, clock, S1.C_2())
            val audioMime = MimeTypes.normalizeMimeType("audio/mp4a-latm")
            Z0.b_2.e("Not an audio MIME type: $audioMime", MimeTypes.isAudio(audioMime))
            // With includeVideo false, no video MIME is requested, so the request carries audio
            // only.
            val videoMime = if (includeVideo) {
                val mime = MimeTypes.normalizeMimeType("video/avc")
                Z0.b_2.e("Not a video MIME type: $mime", MimeTypes.isVideo(mime))
                mime
            } else {
                null
            }
            // This handler is always on the main looper, even when mainLooper came from the
            // calling thread.
            val mainHandler = Handler(Looper.getMainLooper())
            // The listener is registered before the export starts, so it can resume cont when the
            // export ends.
            listeners.a(ExportListener(cont))

            // audioMime is normalized and checked again here, and a null result passes the check.
            val requestAudioMime = if (audioMime != null) {
                val mime = MimeTypes.normalizeMimeType(audioMime)
                Z0.b_2.e("Not an audio MIME type: $mime", mime == null || MimeTypes.isAudio(mime))
                mime
            } else {
                null
            }
            val requestVideoMime = if (videoMime != null) {
                val mime = MimeTypes.normalizeMimeType(videoMime)
                Z0.b_2.e("Not a video MIME type: $mime", mime == null || MimeTypes.isVideo(mime))
                mime
            } else {
                null
            }
            val request = S1.l0_2(-1, 0, requestAudioMime, requestVideoMime)
            // The cast throws ClassCastException if muxerHolder.b is not an S1.N_2.
            val mimeSupport = muxerHolder.b as S1.N_2
            val sampleAudio = request.b
            // Each non-null sample MIME must appear in the list mimeSupport.a returns for its
            // track type; the outcome goes to Z0.b_2.l with the message.
            if (sampleAudio != null) {
                val supported = mimeSupport.a(MimeTypes.getTrackType(sampleAudio)).contains(sampleAudio)
                Z0.b_2.l("Unsupported sample MIME type " + sampleAudio, supported)
            }
            val sampleVideo = request.c
            if (sampleVideo != null) {
                val supported = mimeSupport.a(MimeTypes.getTrackType(sampleVideo)).contains(sampleVideo)
                Z0.b_2.l("Unsupported sample MIME type " + sampleVideo, supported)
            }

            val transformer = S1.o0_2(appContext, request, 10000L, listeners, assetLoaderFactory,
                videoFrameProcessorFactory, encoderFactory, muxerHolder, mainLooper)
            // The export is started on the calling thread before progress polling is posted.
            transformer.e(editedItem, outputFile.path)
            val progressHolder = F4.n_2(false)
            // Progress arrives as a Float fraction: 0.5f becomes 50, and toInt truncates, so
            // 0.999f gives 99; a value that is not a Float makes the cast throw.
            mainHandler.post(SynthesisTask(async.AwaiterImpl(cont), transformer, progressHolder, { callback(((it as Float) * 100).toInt()) }, mainHandler))
            // This is registered after the export starts, so a cancellation hands the running
            // transformer, the main handler and scope to ExportCancelHandler.
            cont.invokeOnCancellation(ExportCancelHandler(mainHandler, scope, transformer, 2))
        }
    }
}
