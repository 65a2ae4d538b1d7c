/*
 * Keeps fields for DocumentPipeline.processDocuments: the inputs list and its iterator, the
 * collected results, the destination file, the open PDDocument and the previous Closeable, plus
 * counters and progress numbers.
 */
package app.media;

import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PdfDocumentContinuation extends n2.c_2 {
    public int label;
    public Object result;
    public int seconds;
    public int index;
    public String name;
    public ArrayList collected;
    public float fraction;
    public TaskOutput state;
    public File dest;
    public Iterator iterator;
    public ConversionRequest progress;
    public List inputs;
    public double amount;
    public final DocumentPipeline owner;
    public Closeable previous;
    public PDDocument doc;

    public PdfDocumentContinuation(DocumentPipeline owner, l2.d_2 step) {
        super(step);
        this.owner = owner;
    }

    @Override
    public final Object q(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // All four leading arguments are null; only this object carries the saved fields into
        // processDocuments.
        return this.owner.processDocuments(null, null, null, null, this);
    }
}
