/*
 * Resumes a suspended FileTaskRunner.processFile call. It stores the resumed value in batch, sets
 * label's sign bit and re-enters processFile with only this object as its state.
 */
package app.media;

import continuations.CancelHandle;
import kotlin.coroutines.Continuation;

public final class CropContinuation extends CancelHandle {
    public Object batch;
    public int label;
    public final FileTaskRunner owner;

    public CropContinuation(FileTaskRunner fileTaskRunner, Continuation completion) {
        super(completion);
        this.owner = fileTaskRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.batch = obj;
        this.label |= 0x80000000;
        return this.owner.processFile(null, null, null, null, null, this);
    }
}
