/*
 * Carries the state of a suspended ArchiveCounter.compress call. On resume, invokeSuspend stores
 * the result in target, sets the sign bit of label and calls compress again with this object as
 * the continuation. The other arguments are null, so config and ref carry the saved state.
 */
package app.media;

import java.io.File;
import java.io.IOException;

import continuations.CancelHandle;
import kotlin.coroutines.Continuation;

public final class CompressFileContinuation extends CancelHandle {
    public ConversionRequest config;
    public File ref;
    public int label;
    public final ArchiveCounter owner;
    public Object target;

    public CompressFileContinuation(ArchiveCounter archiveCounter, Continuation completion) {
        super(completion);
        this.owner = archiveCounter;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ActionException, IOException {
        this.target = obj;
        this.label |= 0x80000000;
        return this.owner.compress(null, null, null, this);
    }
}
