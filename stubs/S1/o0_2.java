/*
 * Stands in for media3's Transformer (media3-transformer is not served). It does not re-encode: on a
 * worker thread it copies the samples of the kept tracks with MediaExtractor and MediaMuxer into an
 * MP4, dropping the audio or the video when the edited item asks for it and keeping only the media
 * item's clipping range. Effects (sizes) and encoder settings (bitrates) are accepted and ignored.
 * statusOf reports the progress; the listeners hear onCompleted or onError on the transformer's looper.
 */
package S1;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class o0_2 implements tracking.DownloadTracker {
    /** What an export tells its listeners. */
    public interface Listener {
        /**
         * In media3, onCompleted gets the composition and an export result, and onError gets those
         * plus an ExportException. Here onCompleted takes no arguments and onError takes a plain
         * exception.
         */
        void onCompleted();

        void onError(Exception error);
    }

    private final Z0.o_2 listeners;
    private final N_2 muxerFactory;
    private final Looper looper;
    private final Handler handler;
    private volatile boolean running;
    private volatile boolean cancelled;
    private volatile int progress;

    /**
     * Only the listeners, the muxer factory taken from muxerHolder.b and the looper are kept. The
     * context, request, timeout and the asset-loader, frame-processor and encoder factories are
     * ignored, whereas media3 uses them.
     */
    public o0_2(Context context, l0_2 request, long timeoutMs, Z0.o_2 listeners, Object assetLoaderFactory,
            Object videoFrameProcessorFactory, u_2 encoderFactory, B.A0_2 muxerHolder, Looper looper) {
        this.listeners = listeners;
        this.muxerFactory = (N_2) muxerHolder.b;
        this.looper = looper;
        this.handler = new Handler(looper);
    }

    /** start: the export runs on its own thread. */
    public void e(x_2 item, String path) {
        if (Looper.myLooper() != looper) throw new IllegalStateException("Transformer is accessed on the wrong thread.");
        if (running) throw new IllegalStateException("There is already an export in progress.");
        running = true;
        progress = 0;
        new Thread(() -> export(item, path), "Transformer").start();
    }

    /**
     * Unlike media3, which throws when cancel is called off the application thread, this makes no
     * thread check. running clears at once, but the copy thread stops only when it next checks
     * cancelled, between samples.
     */
    public void cancel() {
        cancelled = true;
        running = false;
    }

    /** getProgress: 2 (available) while an export runs, with the percentage in the holder; 0 otherwise. */
    @Override
    public int statusOf(downloads.Download holder) {
        if (!running) return 0;
        holder.progress = progress;
        return 2;
    }

    private void export(x_2 item, String path) {
        List<MediaExtractor> extractors = new ArrayList<>();
        MediaMuxer muxer = null;
        Exception failure = null;
        try {
            MediaItem media = item.mediaItem.real;
            Uri uri = media.localConfiguration.uri;
            String source = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
            long startUs = media.clippingConfiguration.startPositionUs;
            long endUs = media.clippingConfiguration.endPositionUs;
            MediaExtractor probe = new MediaExtractor();
            extractors.add(probe);
            probe.setDataSource(source);
            List<Integer> kept = new ArrayList<>();
            long durationUs = 0;
            int bufferSize = 1 << 20;
            for (int i = 0; i < probe.getTrackCount(); i++) {
                MediaFormat format = probe.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                int type = MimeTypes.getTrackType(mime);
                if (type == C.TRACK_TYPE_AUDIO ? item.removeAudio : type == C.TRACK_TYPE_VIDEO ? item.removeVideo : true) continue;
                // A MIME type the muxer factory does not list fails the export, where media3 would
                // transcode it, because this copy never re-encodes. Tracks that are neither audio
                // nor video are skipped before this check.
                if (!muxerFactory.a(type).contains(mime)) throw new IllegalStateException("Unsupported sample MIME type " + mime);
                kept.add(i);
                if (format.containsKey(MediaFormat.KEY_DURATION)) durationUs = Math.max(durationUs, format.getLong(MediaFormat.KEY_DURATION));
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
            }
            if (kept.isEmpty()) throw new IllegalStateException("No track to export");
            muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] muxerTracks = new int[kept.size()];
            MediaExtractor[] readers = new MediaExtractor[kept.size()];
            for (int t = 0; t < kept.size(); t++) {
                MediaExtractor reader = new MediaExtractor();
                extractors.add(reader);
                reader.setDataSource(source);
                reader.selectTrack(kept.get(t));
                if (startUs > 0) reader.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                readers[t] = reader;
                muxerTracks[t] = muxer.addTrack(probe.getTrackFormat(kept.get(t)));
            }
            muxer.start();
            long spanUs = (endUs == C.TIME_END_OF_SOURCE ? durationUs : Math.min(endUs, durationUs)) - startUs;
            ByteBuffer buffer = ByteBuffer.allocateDirect(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean[] done = new boolean[readers.length];
            while (!cancelled) {
                // The track whose next sample comes first, so the tracks stay interleaved.
                int next = -1;
                for (int t = 0; t < readers.length; t++) {
                    if (!done[t] && (next < 0 || readers[t].getSampleTime() < readers[next].getSampleTime())) next = t;
                }
                if (next < 0) break;
                MediaExtractor reader = readers[next];
                buffer.clear();
                int size = reader.readSampleData(buffer, 0);
                long timeUs = reader.getSampleTime();
                if (size < 0 || (endUs != C.TIME_END_OF_SOURCE && timeUs > endUs)) {
                    done[next] = true;
                    continue;
                }
                if (timeUs >= startUs) {
                    boolean sync = (reader.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0;
                    info.set(0, size, timeUs - startUs, sync ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                    buffer.position(0).limit(size);
                    muxer.writeSampleData(muxerTracks[next], buffer, info);
                    if (spanUs > 0) progress = (int) Math.max(progress, Math.min(99, (timeUs - startUs) * 100 / spanUs));
                }
                reader.advance();
            }
            muxer.stop();
        } catch (Exception e) {
            failure = e;
        } finally {
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (RuntimeException ignored) {
                    // A muxer that failed to stop may fail to release too.
                }
            }
            for (MediaExtractor extractor : extractors) extractor.release();
        }
        if (cancelled || failure != null) new File(path).delete();
        if (cancelled) return;
        progress = 100;
        Exception error = failure;
        handler.post(() -> {
            running = false;
            listeners.real.sendEvent(C.INDEX_UNSET, listener -> {
                if (error == null) ((Listener) listener).onCompleted();
                else ((Listener) listener).onError(error);
            });
        });
    }
}
