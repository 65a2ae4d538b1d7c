/*
 * Keeps the locals of ArchiveCounter.renderPages across suspensions, such as the source file, item
 * list, index, count and offset, the PdfRenderer with its file descriptor, and the request and
 * output being built. invokeSuspend re-enters renderPages on the stored counter with null
 * arguments and this object. Any value the resumed call needs therefore has to be in these fields.
 */
package app.media;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.util.ArrayList;

import continuations.CancelHandle;
import kotlin.coroutines.Continuation;

public final class PdfOpenContinuation extends CancelHandle {
    public File file;
    public ArrayList items;
    public int index;
    public int count;
    public int offset;
    public Object result;
    public int label;
    public ArchiveCounter savedCounter;
    public ConversionRequest request;
    public TaskOutput output;
    public String name;
    public String path;
    public ParcelFileDescriptor descriptor;
    public PdfRenderer renderer;
    public String outputName;
    /**
     * This is the receiver for the resumed call. It is set once in the constructor, unlike
     * savedCounter, which stays writable.
     */
    public final ArchiveCounter counter;

    public PdfOpenContinuation(ArchiveCounter archiveCounter, Continuation cVar) {
        super(cVar);
        this.counter = archiveCounter;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws Exception {
        // Keep the resumed result and flag re-entry before calling back into the suspend function.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.counter.renderPages(null, null, null, null, null, this);
    }
}
