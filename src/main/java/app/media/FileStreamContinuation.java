/*
 * Holds the saved state of ArchiveCounter.unzipEntry between suspensions: the file, an IntRef
 * tally, an ObjectRef state, a name, the open input stream and a done flag. invokeSuspend
 * re-enters unzipEntry with this object.
 */
package app.media;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import continuations.CancelHandle;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

public final class FileStreamContinuation extends CancelHandle {
    public File file;
    public Ref.IntRef tally;
    public Ref.ObjectRef state;
    public String name;
    public InputStream input;
    public boolean done;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) throws ActionException, IOException {
        // Keep the resumed result and flag re-entry before calling back into the suspend function.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Every argument except the continuation is null, so the resumed call has to take its
        // values from the fields above.
        return ArchiveCounter.unzipEntry(null, null, null, null, false, null, this);
    }

    public FileStreamContinuation(Continuation cVar) {
        super(cVar);
    }
}
