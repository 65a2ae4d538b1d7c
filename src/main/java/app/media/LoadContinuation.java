/*
 * Carries the state of a suspended FileTaskRunner.run call across resumptions. invokeSuspend
 * stores the resumed value in target, sets label's sign bit and calls run again with only this
 * object. The request, strings, font size, iterator and counters hold the in-progress loop and
 * settings, so run can continue from where it suspended.
 */
package app.media;

import java.io.Serializable;
import java.util.Iterator;

import continuations.CancelHandle;
import kotlin.coroutines.Continuation;

public final class LoadContinuation extends CancelHandle {
    public ConversionRequest request;
    public Serializable kind;
    public String align;
    public long fontSize;
    public int label;
    public final FileTaskRunner owner;
    public String region;
    public String str;
    public Object target;
    public Object value;
    public Object input;
    public Object output;
    public Object options;
    public Object context;
    public Iterator iter;
    public int index;
    public int count;

    public LoadContinuation(FileTaskRunner fileTaskRunner, Continuation completion) {
        super(completion);
        this.owner = fileTaskRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.target = obj;
        this.label |= 0x80000000;
        return this.owner.run(null, null, null, null, this);
    }
}
