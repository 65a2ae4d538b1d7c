/*
 * Holds the saved state of ArchiveCounter.countArchiveEntries between suspensions: two Closeable
 * streams, an iterator, an input stream, an ObjectRef and a source. invokeSuspend re-enters
 * countArchiveEntries on the stored counter with null arguments and this object.
 */
package app.media;

import java.io.Closeable;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Iterator;

import continuations.CancelHandle;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

public final class StreamContinuation extends CancelHandle {
    public int label;
    public Serializable source;
    public Object holder;
    public Ref.ObjectRef state;
    public Closeable outerStream;
    public Closeable innerStream;
    public Iterator iterator;
    public InputStream input;
    public Object result;
    /**
     * This is the receiver for the resumed call, fixed when the continuation is created.
     */
    public final ArchiveCounter counter;

    public StreamContinuation(ArchiveCounter archiveCounter, Continuation cVar) {
        super(cVar);
        this.counter = archiveCounter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keep the resumed result and flag re-entry before calling back into the suspend function.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.counter.countArchiveEntries(null, null, this);
    }
}
