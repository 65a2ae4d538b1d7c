/*
 * Keeps the TaskOutput and ConversionRequest for DocumentPipeline.convert. q stores the result,
 * sets the sign bit of label and re-enters convert with two nulls and this object.
 */
package app.media;

import java.io.IOException;

public final class PipelineContinuation extends n2.c_2 {
    public final DocumentPipeline owner;
    public TaskOutput state;
    public ConversionRequest progress;
    public Object result;
    public int label;

    public PipelineContinuation(DocumentPipeline owner, l2.d_2 step) {
        super(step);
        this.owner = owner;
    }

    @Override
    public final Object q(Object object) throws ActionException, IOException {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.convert(null, null, this);
    }
}
