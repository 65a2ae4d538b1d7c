package app.media;

/**
 * What a file is, from its extension. FileTools, DialAction and FileJobCoroutine switch on the
 * ordinals, so the order is fixed.
 */
public enum FileKind {
    IMAGE,
    PDF,
    DOCUMENT,
    SLIDES,
    SHEET,
    VIDEO,
    AUDIO,
    ARCHIVE,
    OTHER;

    public static final FileKind PRESENTATION = SLIDES;
    public static final FileKind SPREADSHEET = SHEET;

    /** The kind of a file with the given (raw) extension. */
    public static FileKind of(String extension) {
        String ext = FileTools.normalizeExtension(extension);
        if (FileTools.ImageExtensions.contains(ext)) return IMAGE;
        if (ext.equals("pdf")) return PDF;
        if (FileTools.DocumentExtensions.contains(ext)) return DOCUMENT;
        if (FileTools.PresentationExtensions.contains(ext)) return SLIDES;
        if (FileTools.SpreadsheetExtensions.contains(ext)) return SHEET;
        if (FileTools.VideoExtensions.contains(ext)) return VIDEO;
        if (FileTools.AudioExtensions.contains(ext)) return AUDIO;
        if (FileTools.ArchiveExtensions.contains(ext)) return ARCHIVE;
        return OTHER;
    }
}
