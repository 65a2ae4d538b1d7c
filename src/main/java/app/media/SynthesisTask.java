/*
 * Runnable whose fields are filled by one of two constructors, each fixing kind. run casts the
 * shared fields back to that constructor's types. Both kinds report to the same Awaiter, but only
 * kind 0 resumes it, and kind 1 only reads whether it is still active.
 */
package app.media;

import android.os.Handler;
import android.speech.tts.TextToSpeech;

import java.io.File;

import async.Awaiter;
import async.AwaiterImpl;
import core.FailureResult;
import downloads.Download;
import kotlin.jvm.functions.Function1;
import results.Errors;
import tracking.DownloadTracker;

/**
 * Kind 0 synthesises speech into a file and resumes the waiter with false on failure;
 * kind 1 reports download progress every 300 ms while the waiter is active.
 */
public final class SynthesisTask implements Runnable {
    /**
     * The shared fields hold different things by kind. callback is the utterance id or the
     * progress function, handler is the output file or the Handler, target is the text or the
     * download, and source is the TextToSpeech or the tracker.
     */
    public final Object callback;
    public final Object source;
    public final Object handler;
    public final Object target;
    public final int kind;
    public final Awaiter continuation;

    public SynthesisTask(TextToSpeech tts, String text, File file, String utteranceId, AwaiterImpl continuation) {
        this.kind = 0;
        this.source = tts;
        this.target = text;
        this.handler = file;
        this.callback = utteranceId;
        this.continuation = continuation;
    }

    public SynthesisTask(AwaiterImpl continuation, DownloadTracker tracker, Download download, Function1 callback, Handler handler) {
        this.kind = 1;
        this.continuation = continuation;
        this.source = tracker;
        this.target = download;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public final void run() {
        Object handler = this.handler;
        Object callback = this.callback;
        Object target = this.target;
        Object source = this.source;
        Awaiter continuation = this.continuation;
        switch (kind) {
            case 0: {
                Retrier retrier = Retrier.instance;
                Object ret;
                TextToSpeech tts = (TextToSpeech) source;
                String text = (String) target;
                File file = (File) handler;
                String id = (String) callback;
                try {
                    // synthesizeToFile returns TextToSpeech.SUCCESS, which is 0, or ERROR, which
                    // is -1. A thrown exception becomes a failure result instead.
                    ret = tts.synthesizeToFile(text, null, file, id);
                } catch (Throwable th) {
                    ret = Errors.createFailure(th);
                }
                Integer failed = -1;
                // A failure result is counted as -1, so both an error code and an exception resume
                // the waiter with false. On success nothing is resumed here.
                if (((Number) (ret instanceof FailureResult ? failed : ret)).intValue() != 0) {
                    Retrier sameRetrier = Retrier.instance;
                    try {
                        // The waiter is resumed only while it is still active. Anything thrown by
                        // resume is wrapped as a failure and discarded, so run never throws.
                        boolean active = continuation.isActive();
                        if (active) {
                            continuation.resume(Boolean.FALSE);
                        }
                    } catch (Throwable th) {
                        Errors.createFailure(th);
                    }
                }
                return;
            }
            default:
                if (continuation.isActive()) {
                    DownloadTracker tracker = (DownloadTracker) source;
                    Download download = (Download) target;
                    // Progress is reported only when tracker.statusOf returns 2. In other states
                    // the loop keeps polling without calling back.
                    if (tracker.statusOf(download) == 2) {
                        // The percentage is turned into a fraction, for example 45 becomes 0.45.
                        Float f = download.progress / 100.0F;
                        ((Function1) callback).invoke(f);
                    }
                    ((Handler) handler).postDelayed(this, 300L);
                }
                return;
        }
    }
}
