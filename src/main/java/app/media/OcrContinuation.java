/*
 * Keeps a TessBaseAPI instance and a DocumentPipeline reference for
 * DocumentPipeline.recognizeText. q stores the result, sets the sign bit of label and re-enters
 * recognizeText with this object.
 */
package app.media;

import com.googlecode.tesseract.android.TessBaseAPI;

import java.io.IOException;

public final class OcrContinuation extends n2.c_2 {
    public final DocumentPipeline owner;
    public DocumentPipeline state;
    public TessBaseAPI tessApi;
    public Object result;
    public int label;

    public OcrContinuation(DocumentPipeline owner, l2.d_2 step) {
        super(step);
        this.owner = owner;
    }

    @Override
    public final Object q(Object object) throws ActionException, IOException {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.recognizeText(null, null, this);
    }
}
