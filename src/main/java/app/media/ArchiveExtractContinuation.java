/*
 * Holds the saved locals of a suspended ArchiveCounter.count call so that the call can be resumed.
 * On resume, q stores the incoming result, sets the top bit of label and re-enters count with null
 * arguments, passing this object as the last argument.
 */
package app.media;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Ref;

import org.apache.commons.compress.archivers.ArchiveInputStream;

public final class ArchiveExtractContinuation extends n2.c_2 {
    public File file;
    public ArchiveInputStream archiveStream;
    public Closeable stream;
    public kotlin.jvm.internal.Ref.IntRef source;
    /**
     * Combined with the other fields, label is the state count reads back when it is re-entered
     * through q.
     */
    public int label;
    public Object result;
    public Ref.LongRef target;

    public ArchiveExtractContinuation(l2.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object q(Object result) throws ActionException, IOException {
        this.result = result;
        // Flag the state machine as resumed
        this.label |= 0x80000000;
        return ArchiveCounter.count(null, null, null, null, this);
    }
}
