/*
 * Carries the state of a suspended ArchiveCounter.compressVideo call. invokeSuspend stores the
 * resumed value in target, sets label's sign bit and re-enters compressVideo with itself. The
 * other arguments are null, so ref and label carry the saved progress.
 */
package app.media;

import java.io.File;
import java.io.IOException;

import continuations.CancelHandle;
import kotlin.coroutines.Continuation;

public final class CompressVideoContinuation extends CancelHandle {
    public int label;
    public final ArchiveCounter owner;
    public Object target;
    public File ref;

    public CompressVideoContinuation(ArchiveCounter archiveCounter, Continuation completion) {
        super(completion);
        this.owner = archiveCounter;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ActionException, IOException {
        this.target = obj;
        this.label |= 0x80000000;
        return this.owner.compressVideo(null, null, null, this);
    }
}
