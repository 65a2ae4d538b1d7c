/*
 * Holds the progress of a suspended Retrier.renderPdf call. This covers the open PdfDocument, the
 * current text layout, page and index counters, and page width and height. invokeSuspend stores
 * the resumed value in downloaded, sets label's sign bit and re-enters renderPdf.
 */
package app.media;

import android.graphics.pdf.PdfDocument;
import android.text.StaticLayout;

import java.io.File;
import java.io.IOException;

import continuations.CancelHandle;
import kotlin.coroutines.Continuation;

public final class PdfRenderContinuation extends CancelHandle {
    public int index;
    public int page;
    public int total;
    public File ref;
    public Object downloaded;
    public final Retrier owner;
    public int label;
    public PdfDocument document;
    public StaticLayout layout;
    public int height;
    public int width;

    public PdfRenderContinuation(Retrier retrier, Continuation completion) {
        super(completion);
        this.owner = retrier;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.downloaded = obj;
        this.label |= 0x80000000;
        return this.owner.renderPdf(null, null, this);
    }
}
