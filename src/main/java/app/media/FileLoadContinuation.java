/*
 * Keeps a File, an AudioSink, a result and a label between steps of ArchiveCounter.convertToFile;
 * q stores the incoming result, flags label as resumed and calls convertToFile again with six null
 * arguments and itself.
 */
package app.media;

import java.io.File;
import java.io.IOException;

public final class FileLoadContinuation extends n2.c_2 {
    public File file;
    public AudioSink writer;
    public Object result;
    public int label;
    public final ArchiveCounter owner;

    public FileLoadContinuation(ArchiveCounter owner, l2.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object result) throws ActionException, IOException {
        this.result = result;
        // The sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.convertToFile(null, null, null, null, null, null, this);
    }
}
