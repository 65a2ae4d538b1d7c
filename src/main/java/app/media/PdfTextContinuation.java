/*
 * Keeps fields for DocumentPipeline.renderText: a ParcelFileDescriptor and PdfRenderer, the
 * current Bitmap, the page index and count, and the StringBuilder that gathers text.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

public final class PdfTextContinuation extends n2.c_2 {
    public Bitmap bitmap;
    public int index;
    public PdfRenderer pdf;
    public Object result;
    public ParcelFileDescriptor input;
    public final DocumentPipeline owner;
    public DocumentPipeline pipeline;
    public int label;
    public StringBuilder text;
    public TaskOutput state;
    public int count;
    public ConversionRequest progress;

    public PdfTextContinuation(DocumentPipeline owner, l2.d_2 step) {
        super(step);
        this.owner = owner;
    }

    @Override
    public final Object q(Object object) throws Exception {
        this.result = object;
        // label gets the sign bit before renderText is re-entered with two nulls and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.renderText(null, null, this);
    }
}
