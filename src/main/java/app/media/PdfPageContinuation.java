/*
 * Keeps fields for DocumentPipeline.processPages: the page iterator and current PDPage, the open
 * PDDocument, the destination file, the previous Closeable and progress values.
 */
package app.media;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

public final class PdfPageContinuation extends n2.c_2 {
    public int index;
    public int count;
    public Iterator pages;
    public Object result;
    public int label;
    public PDPage page;
    public TaskOutput state;
    public ConversionRequest progress;
    public float fraction;
    public Closeable previous;
    public final DocumentPipeline owner;
    public File dest;
    public PDDocument document;

    public PdfPageContinuation(DocumentPipeline owner, l2.d_2 step) {
        super(step);
        this.owner = owner;
    }

    @Override
    public final Object q(Object object) throws ActionException, IOException {
        this.result = object;
        // Sets bit 31 of label and leaves the low bits unchanged, e.g. 1 becomes 0x80000001, then
        // re-enters processPages with three null arguments and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processPages(null, null, null, this);
    }
}
