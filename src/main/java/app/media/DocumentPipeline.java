package app.media;

import kotlin.coroutines.Continuation;

/**
 * Placeholder for the document steps that the dead continuation classes (Ocr, PdfClose,
 * PdfDocument, PdfPage, PdfRender2, Pipeline) re-enter. Compile-only: nothing creates it, and
 * every member throws.
 */
public final class DocumentPipeline {
    private DocumentPipeline() {}

    private static UnsupportedOperationException deadPath() {
        return new UnsupportedOperationException("dead path");
    }

    public Object convert(Object a, Object b, Continuation<Object> continuation) {
        throw deadPath();
    }

    public Object recognizeText(Object a, Object b, Continuation<Object> continuation) {
        throw deadPath();
    }

    public Object processDocument(Object a, Object b, Continuation<Object> continuation) {
        throw deadPath();
    }

    public Object processDocuments(Object a, Object b, Object c, Object d, Continuation<Object> continuation) {
        throw deadPath();
    }

    public Object processPages(Object a, Object b, Object c, Continuation<Object> continuation) {
        throw deadPath();
    }

    public Object renderText(Object a, Object b, Continuation<Object> continuation) {
        throw deadPath();
    }
}
