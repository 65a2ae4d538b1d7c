/*
 * Resumes a suspended FileTaskRunner.runStep call. It stores the resumed value in target, sets
 * label's sign bit and calls runStep again with null arguments and this object, so ref carries the
 * file across the suspension.
 */
package app.media;

import java.io.File;

import continuations.CancelHandle;
import kotlin.coroutines.Continuation;

public final class ResourceContinuation extends CancelHandle {
    public int label;
    public final FileTaskRunner owner;
    public File ref;
    public Object target;

    public ResourceContinuation(FileTaskRunner fileTaskRunner, Continuation completion) {
        super(completion);
        this.owner = fileTaskRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.target = obj;
        this.label |= 0x80000000;
        return this.owner.runStep(null, null, null, null, null, null, this);
    }
}
