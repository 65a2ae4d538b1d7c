/*
 * Reads a file's whole contents as a byte array: m casts its arguments, builds a fresh copy
 * through o with the same file and the new completion, and runs q on it, which calls V2.B_2.Q on
 * the passed value before returning FilesKt.readBytes(file).
 */
package app.media;

import java.io.File;

import kotlin.io.FilesKt;

public final class FileBytesAction extends n2.i_2 implements u2.e {
    public final File file;

    public FileBytesAction(File file, l2.d_2 completion) {
        super(2, completion);
        this.file = file;
    }

    @Override
    public final Object m(Object scope, Object completion) {
        return ((FileBytesAction)o((E2.y_2)scope, (l2.d_2)completion)).q(h2.j_2.a);
    }

    @Override
    public final l2.d_2 o(Object value, l2.d_2 completion) {
        return new FileBytesAction(this.file, completion);
    }

    @Override
    public final Object q(Object result) {
        V2.B_2.Q(result);
        byte[] arrayOfByte = FilesKt.readBytes(this.file);
        return arrayOfByte;
    }
}
