/*
 * Holds where a task writes its results, the inputs and the progress callback, and hands out
 * output paths. Both constructors end in the one that calls outputDir.mkdirs(). output and
 * outputFile name a file after the source's baseName, with an optional label in parentheses,
 * through app.files.FileUtils.uniqueFile. createUniqueDir makes a numbered subfolder.
 */
package app.media;

import android.content.Context;

import java.io.File;
import java.util.List;

/**
 * Output directory of a task over its input files, with its progress callback.
 */
public final class TaskOutput {
    public final File outputDir;
    public final Context context;
    public final List<ConversionRequest> inputs;
    public final u2.c_2 progress;

    public TaskOutput(Context ctx, File outputDir, List inputs) {
        this(ctx, inputs, outputDir, FileFilter.defaultProgress);
    }

    /**
     * Tries the plain name, then name 2, name 3 and so on, passing each candidate through
     * safeName; with Report and Report 2 present, it creates Report 3.
     */
    public final File createUniqueDir(String nameSuffix) {
        v2.h_2.e("name", nameSuffix);
        File file = new File(outputDir, app.files.FileUtils.safeName(nameSuffix));
        int i = 2;
        while (file.exists()) {
            file = new File(outputDir, app.files.FileUtils.safeName(nameSuffix + " " + i));
            i++;
        }
        file.mkdirs();
        return file;
    }

    public TaskOutput(Context ctx, List inputs, File outputDir, u2.c_2 progress) {
        v2.h_2.e("ctx", ctx);
        v2.h_2.e("inputs", inputs);
        v2.h_2.e("progress", progress);
        this.context = ctx;
        this.inputs = inputs;
        this.outputDir = outputDir;
        this.progress = progress;
        outputDir.mkdirs();
    }

    /**
     * Bit 4 of mask discards label, which is how output(src, ext) passes no label. A baseName of
     * photo with label small becomes photo (small).
     */
    public static File outputFile(TaskOutput taskOutput, ConversionRequest conversionRequest, String suffix, String label, int mask) {
        if ((mask & 4) != 0) label = null;
        File dir = taskOutput.outputDir;
        taskOutput.getClass();
        v2.h_2.e("src", conversionRequest);
        v2.h_2.e("ext", suffix);
        v2.h_2.e("dir", dir);
        String tag = conversionRequest.baseName();
        return app.files.FileUtils.uniqueFile(dir, label != null ? tag + " (" + label + ")" : tag, suffix);
    }

    public File output(ConversionRequest src, String ext) {
        return outputFile(this, src, ext, null, 4);
    }

    public File output(ConversionRequest src, String ext, String label) {
        return outputFile(this, src, ext, label, 0);
    }

    public File outputFile(ConversionRequest src, String ext, String label) {
        return outputFile(this, src, ext, label, 0);
    }
}
