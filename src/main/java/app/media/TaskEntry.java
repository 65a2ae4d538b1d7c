package app.media;

/** Placeholder for the entry type a field of the dead PdfPagesContinuation names (a type only). */
public final class TaskEntry {
    private TaskEntry() {}
}
