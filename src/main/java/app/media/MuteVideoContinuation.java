/*
 * Resumes a suspended ArchiveCounter.muteVideo call. It records the resumed value in target and
 * sets label's sign bit before calling muteVideo again with this object. ref carries the file
 * between suspensions.
 */
package app.media;

import java.io.File;
import java.io.IOException;

import continuations.CancelHandle;
import kotlin.coroutines.Continuation;

public final class MuteVideoContinuation extends CancelHandle {
    public int label;
    public final ArchiveCounter owner;
    public Object target;
    public File ref;

    public MuteVideoContinuation(ArchiveCounter archiveCounter, Continuation completion) {
        super(completion);
        this.owner = archiveCounter;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ActionException, IOException {
        this.target = obj;
        this.label |= 0x80000000;
        return this.owner.muteVideo(null, null, this);
    }
}
