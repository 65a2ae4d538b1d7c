/*
 * Keeps the state of an ArchiveCounter.decodeTrack call between steps: the writer, progress
 * listener, MediaExtractor, MediaCodec with its BufferInfo, a byte buffer, five ints and a long. q
 * stores the incoming result, sets the resumed flag in label and calls decodeTrack again with
 * three null arguments and itself.
 */
package app.media;

import android.media.MediaCodec;
import android.media.MediaExtractor;

import java.io.IOException;

public final class MediaDecodeContinuation extends n2.c_2 {
    public int firstInt;
    public int secondInt;
    public int thirdInt;
    public int fourthInt;
    public int fifthInt;
    public Object result;
    public int label;
    public ArchiveCounter archiveCounter;
    public AudioSink writer;
    public u2.c_2 progressListener;
    public MediaExtractor extractor;
    public MediaCodec codec;
    public MediaCodec.BufferInfo bufferInfo;
    public byte[] buffer;
    public long longValue;
    public final ArchiveCounter owner;

    public MediaDecodeContinuation(ArchiveCounter owner, l2.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object result) throws ActionException, IOException {
        this.result = result;
        // The sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.decodeTrack(null, null, null, this);
    }
}
