/*
 * Carries fields for MainViewModel.copyUriToFile: the regex, name, target file, input and output
 * streams with their Closeables, and the copy buffer, plus the resumed result and a label.
 */
package app.media;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.text.Regex;

public final class FileReadContinuation extends n2.c_2 {
    public Object result;
    public final MainViewModel viewModel;
    public Regex handle;
    public String name;
    public File file;
    public Closeable inputResource;
    public InputStream input;
    public Closeable outputResource;
    public FileOutputStream output;
    public byte[] buffer;
    public int label;

    public FileReadContinuation(MainViewModel viewModel, l2.d_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object q(Object object) {
        this.result = object;
        // The sign bit is set and the low bits are kept, so label 1 becomes 0x80000001. Every
        // other argument to copyUriToFile is null or 0, so values needed afterwards must already
        // be in these fields.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.copyUriToFile(null, null, null, 0, this);
    }
}
