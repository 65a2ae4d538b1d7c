package app.media;

import android.net.Uri;

import java.io.File;

/**
 * One input file of a job: the copied file, its display name and MIME type, and what follows
 * from the name. Java callers read the fields or the same-named methods; Kotlin reads the fields.
 */
public final class ConversionRequest {
    public final File file;
    public final String name;
    public final String type;
    /** The raw text after the last '.', case kept. */
    public final String extension;
    public final String baseName;
    public final FileKind kind;
    public final Uri uri;

    public ConversionRequest(File file, String name, String type) {
        this.file = file;
        this.name = name;
        this.type = type;
        int dot = name.lastIndexOf('.');
        this.extension = dot >= 0 ? name.substring(dot + 1) : "";
        this.baseName = dot > 0 ? name.substring(0, dot) : name;
        this.kind = FileKind.of(extension);
        this.uri = Uri.fromFile(file);
    }

    public FileKind kind() {
        return kind;
    }

    public String extension() {
        return extension;
    }

    public String baseName() {
        return baseName;
    }
}
