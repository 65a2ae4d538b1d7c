/*
 * Holds the working state of a suspended ArchiveCounter.encodeVideoToGif call across resumptions.
 * This includes the MediaMetadataRetriever and its bitmap parameters, a closeable to release, the
 * frame sink, the task output and the frame-stepping counters. invokeSuspend stores the resumed
 * value in target, sets label's sign bit and calls encodeVideoToGif again with only this object,
 * so the frame loop continues with these fields.
 */
package app.media;

import android.media.MediaMetadataRetriever;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import continuations.CancelHandle;
import encoding.FrameSink;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.Continuation;

public final class ThumbnailContinuation extends CancelHandle {
    public Closeable closeable;
    public MediaMetadataRetriever.BitmapParams length;
    public int label;
    public MediaMetadataRetriever mediaMetadataRetriever;
    public final ArchiveCounter provider;
    public FrameSink sink;
    public int position;
    public Object target;
    public int index;
    public File ref;
    public TaskOutput task;
    public int stepUs;
    public int maxFrames;
    public int[] scratch;
    public int frameIdx;
    public int nFrames;
    public Ref.IntRef bmp;

    public ThumbnailContinuation(ArchiveCounter archiveCounter, Continuation completion) {
        super(completion);
        this.provider = archiveCounter;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ActionException, IOException {
        this.target = obj;
        this.label |= 0x80000000;
        return this.provider.encodeVideoToGif(null, null, null, this);
    }
}
