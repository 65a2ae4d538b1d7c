/*
 * Keeps the state of ArchiveCounter.loadPages between suspensions. This covers three iterators for
 * the outer, entry and inner loops, the groups and counts maps, the current key, size, found flag
 * and index, and the context. invokeSuspend re-enters loadPages on the stored counter with three
 * null arguments and this object. As a result, the loop positions survive only in these fields.
 */
package app.media;

import android.content.Context;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import continuations.CancelHandle;
import kotlin.coroutines.Continuation;

public final class PdfPagesContinuation extends CancelHandle {
    public Serializable target;
    public Serializable extra;
    public Object value;
    public Iterator outerIterator;
    public String name;
    public TaskOutput output;
    public Iterator entryIterator;
    public TaskEntry entry;
    public List items;
    public LinkedHashMap groups;
    public Iterator innerIterator;
    public LinkedHashMap counts;
    public String key;
    public long size;
    public boolean found;
    public int index;
    public Object result;
    public int label;
    public ArchiveCounter savedCounter;
    public Context context;
    public Object item;
    public Object element;
    public Serializable pending;
    public Serializable current;
    public Serializable previous;
    public Serializable source;
    /**
     * This is the receiver used when resuming. It is fixed at construction, while savedCounter is
     * a separate, writable field.
     */
    public final ArchiveCounter counter;

    public PdfPagesContinuation(ArchiveCounter archiveCounter, Continuation cVar) {
        super(cVar);
        this.counter = archiveCounter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keep the resumed result and flag re-entry before calling back into the suspend function.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.counter.loadPages(null, null, null, this);
    }
}
