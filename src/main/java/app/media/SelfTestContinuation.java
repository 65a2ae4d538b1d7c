/*
 * Stores the state of ArchiveCounter.runSelfTest across suspensions: three IntRef counters, a
 * StringBuilder, the current line and a time value.
 */
package app.media;

import continuations.CancelHandle;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

public final class SelfTestContinuation extends CancelHandle {
    public Ref.IntRef tally;
    public Ref.IntRef totalTally;
    public StringBuilder builder;
    public Ref.IntRef errorTally;
    public String line;
    public long time;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keep the resumed result and flag re-entry before calling back into the suspend function.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All eleven other arguments are null; only this continuation carries the saved values.
        return ArchiveCounter.runSelfTest(null, null, null, null, null, null, null, null, null, null, null, this);
    }

    public SelfTestContinuation(Continuation cVar) {
        super(cVar);
    }
}
