/*
 * Carries a suspended Retrier.synthesize call's state: the request, the target file, strings and a
 * pending value. On resume it keeps the result in downloaded, sets label's sign bit and calls
 * synthesize again with this object as the only state.
 */
package app.media;

import java.io.File;

import continuations.CancelHandle;
import kotlin.coroutines.Continuation;

public final class ProcessContinuation extends CancelHandle {
    public Object pending;
    public ConversionRequest config;
    public Object downloaded;
    public int label;
    public final Retrier owner;
    public File ref;
    public String region;
    public String str;

    public ProcessContinuation(Retrier retrier, Continuation completion) {
        super(completion);
        this.owner = retrier;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws Exception {
        this.downloaded = obj;
        this.label |= 0x80000000;
        return this.owner.synthesize(null, null, null, null, null, this);
    }
}
