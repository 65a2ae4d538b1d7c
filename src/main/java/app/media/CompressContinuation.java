/*
 * Keeps a request, a result and a label between steps of ArchiveCounter.compress; q stores the
 * result it is given, flags label as resumed and calls compress again with three null arguments
 * and itself.
 */
package app.media;

import java.io.IOException;

public final class CompressContinuation extends n2.c_2 {
    public ConversionRequest request;
    public Object result;
    public int label;
    public final ArchiveCounter owner;

    public CompressContinuation(ArchiveCounter owner, l2.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object result) throws ActionException, IOException {
        this.result = result;
        // The sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.compress(null, null, null, this);
    }
}
