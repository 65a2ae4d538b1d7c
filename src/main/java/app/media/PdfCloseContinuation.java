/*
 * Keeps fields for DocumentPipeline.processDocument, which q re-enters with this object as its
 * last argument.
 */
package app.media;

import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.Closeable;
import java.io.File;

public final class PdfCloseContinuation extends n2.c_2 {
    public final DocumentPipeline owner;
    public Object result;
    public int index;
    public int count;
    public int label;
    public TaskOutput state;
    public ConversionRequest step;
    public PDDocument document;
    public Closeable resource;
    public File file;

    public PdfCloseContinuation(DocumentPipeline owner, l2.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object object) throws ActionException {
        this.result = object;
        // The sign bit is set and the low bits are kept, e.g. label 3 becomes 0x80000003. The
        // other two arguments are null, so anything needed afterwards has to be in these fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processDocument(null, null, this);
    }
}
