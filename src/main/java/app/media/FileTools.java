/*
 * Holds the extension sets for each file kind and works out which output formats and tools a
 * selection of inputs can offer. buildOptions collects each input's kind and normalized extension
 * and intersects the per-kind lists from outputExtensionsFor and toolsFor. It then drops the lone
 * input format, adds merge or zip where they apply, and wraps each remaining name in a DialAction.
 * describeFile builds a one-line summary of a single input from image bounds, PDF page count or
 * media metadata, followed by formatFileSize. The heic support flag is computed lazily once and
 * read by outputExtensionsFor.
 */
package app.media;

import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfRenderer;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Extension sets for each file kind, and the output formats and tools offered for a selection
 * of files.
 */
public abstract class FileTools {
    // Extension sets for each file kind.
    public static final Set<String> ImageExtensions = i2.x_2.J(new String[]{
            "jpg", "jpeg", "jpe", "jfif",
            "png",
            "webp",
            "heic", "heif",
            "gif",
            "bmp",
            "ico",
            "avif",
            "dng"
    });
    public static final Set<String> VideoExtensions = i2.x_2.J(new String[]{
            "mp4", "m4v", "mov", "3gp", "3g2", "mkv", "webm", "ts",
            "qt"
    });
    public static final Set<String> AudioExtensions = i2.x_2.J(new String[]{
            "mp3",
            "m4a", "aac",
            "wav",
            "aif", "aiff",
            "flac", "ogg", "oga", "opus", "amr",
            "m4b", "3ga", "awb"
    });
    public static final Set<String> DocumentExtensions = i2.x_2.J(new String[]{
            "docx", "odt", "rtf",
            "txt",
            "md", "markdown", "html", "htm", "text",
            "csv"
    });
    public static final Set<String> PresentationExtensions = i2.x_2.J(new String[]{"pptx", "ppsx", "potx", "pptm"});
    public static final Set<String> SpreadsheetExtensions = i2.x_2.J(new String[]{"xlsx", "xlsm"});
    public static final Set<String> ArchiveExtensions = i2.x_2.J(new String[]{
            "zip", "7z", "tar", "gz", "tgz", "bz2", "tbz", "tbz2", "xz", "txz", "rar",
            "iso", "cab"
    });

    // Computed once, on first use.
    public static final Lazy<Boolean> heicSupported = LazyKt.lazy(UseCases.heicSupport);

    /**
     * Whether "heic" is offered as an output format.
     */
    public static boolean isHeicSupported() {
        // The first call runs UseCases.heicSupport through the Kotlin lazy delegate, and later
        // calls return the stored result.
        return heicSupported.getValue();
    }

    // Extensions used in the lists below.
    private static final String PdfTool = "pdf";
    private static final String TiffFormat = "tiff", JpgFormat = "jpg", IcoFormat = "ico";
    private static final String ZipTool = "zip";

    /**
     * Returns an h2.d_2 of the format actions, then the tool actions; an empty selection gets
     * i2.s_2.b for both and skips every step below. A format or tool survives only if every
     * distinct kind in the selection offers it, so one file of another kind narrows the choices
     * for all.
     */
    public static h2.d_2 buildOptions(List<ConversionRequest> files) {
        v2.h_2.e("files", files);
        List emptyList = i2.s_2.b;
        if (files.isEmpty()) return new h2.d_2(emptyList, emptyList);

        // Kinds and normalized extensions present in the selection.
        ArrayList<FileKind> kinds = new ArrayList<>(i2.m_2.k0(files));
        for (ConversionRequest file : files) kinds.add(file.kind());
        Set<FileKind> distinctKinds = i2.k_2.I0(kinds);
        ArrayList<String> extensions = new ArrayList<>(i2.m_2.k0(files));
        // Extensions are normalized so that aliases count as one input format: photo.jpeg and
        // scan.JPG together give the single entry jpg.
        for (ConversionRequest file : files) extensions.add(normalizeExtension(file.extension()));
        Set<String> distinctExtensions = i2.k_2.I0(extensions);

        // Keep only the formats and tools that every distinct kind offers.
        List<String> commonFormats = null, commonTools = null;
        // The first kind seeds both lists and each later kind filters them, so the survivors keep
        // the order of the first kind the set yields. fileCount is the size of the whole
        // selection, not the number of inputs of that kind.
        for (FileKind kind : distinctKinds) {
            List<String> formats = outputExtensionsFor(kind);
            List<String> tools = toolsFor(kind, files.size());
            if (commonFormats != null) {
                List<String> kept = new ArrayList<>();
                for (String format : commonFormats) if (formats.contains(format)) kept.add(format);
                commonFormats = kept;
            } else {
                commonFormats = formats;
            }
            if (commonTools != null) {
                List<String> kept = new ArrayList<>();
                for (String tool : commonTools) if (tools.contains(tool)) kept.add(tool);
                commonTools = kept;
            } else {
                commonTools = tools;
            }
        }
        commonFormats = i2.k_2.G0(commonFormats != null ? commonFormats : emptyList);
        commonTools = i2.k_2.G0(commonTools != null ? commonTools : emptyList);

        // Every input in one format: drop that format from the targets.
        if (distinctExtensions.size() == 1) {
            // In-place compaction: index counts the kept entries, and each entry not in
            // distinctExtensions moves down to that slot; the tail from index on is then removed
            // from the end backwards. When every input normalizes to jpg, jpg is removed and the
            // other targets stay in order.
            List<String> list = commonFormats;
            int index = 0;
            for (int i = 0; i < list.size(); i++) {
                String itemName = list.get(i);
                if (!distinctExtensions.contains(itemName)) {
                    if (index != i) list.set(index, itemName);
                    index++;
                }
            }
            if (index < list.size()) {
                for (int last = list.size() - 1; last >= index; last--) {
                    list.remove(last);
                }
            }
        }

        // When every input is docx or odt, drop the first input's extension from the formats.
        boolean allWordOrOpenDocument = !files.isEmpty();
        // Compares the raw, unnormalized extension exactly, so this test is case-sensitive.
        for (ConversionRequest file : files)
            if (!file.extension().equals("docx") && !file.extension().equals("odt"))
                allWordOrOpenDocument = false;
        // List.remove(Object) removes the first matching entry and leaves the list unchanged when
        // the extension is absent. With a.docx and b.odt, the single-format step did not apply
        // (two extensions), so here docx goes and odt stays.
        if (allWordOrOpenDocument) commonFormats.remove(files.get(0).extension());

        // Merge is offered for several inputs when every kind is an image or a PDF.
        boolean allImagesOrPdf = true;
        for (FileKind it1 : distinctKinds) {
            if (it1 != FileKind.IMAGE && it1 != FileKind.PDF) {
                allImagesOrPdf = false;
                break;
            }
        }

        // toolsFor already yields merge for ordinals 0 and 1 when the selection has more than one
        // file, so the contains check keeps it from appearing twice; otherwise it is put first.
        if (allImagesOrPdf && files.size() > 1 && !commonTools.contains("merge")) {
            commonTools.add(0, "merge");
        }

        // With no common format left, zip is offered as the format instead of as a tool.
        if (commonFormats.isEmpty()) {
            commonFormats.add(ZipTool);
            commonTools.remove(ZipTool);
        }

        // Whether every input is a document, a slide deck or a spreadsheet; flags the "pdf" format.
        final Set<FileKind> officeKinds = i2.x_2.J(new FileKind[]{
                FileKind.DOCUMENT, FileKind.SLIDES, FileKind.SHEET
        });
        boolean allOffice = true;
        for (ConversionRequest fileKindAllOf : files) {
            if (!officeKinds.contains(fileKindAllOf.kind())) {
                allOffice = false;
                break;
            }
        }
        final boolean isExtractEnabled = allOffice;

        ArrayList<DialAction> formatActions = new ArrayList<>(i2.m_2.k0(commonFormats));
        for (String s : commonFormats) {
            // The third argument is true only for the pdf entry, and only when every input is a
            // DOCUMENT, SLIDES or SHEET; every tool action gets false.
            formatActions.add(new DialAction(s, ImageFormat.FORMATS, v2.h_2.a(s, PdfTool) && isExtractEnabled));
        }
        ArrayList<DialAction> toolActions = new ArrayList<>(i2.m_2.k0(commonTools));
        for (String s : commonTools) {
            toolActions.add(new DialAction(s, ImageFormat.TOOLS, false));
        }
        return new h2.d_2(formatActions, toolActions);
    }

    /**
     * Uses decimal steps of 1000 and Locale.US, so the decimal point is a dot whatever the device
     * locale: 999 gives 999 B, 1500 gives 2 KB, 2345678 gives 2.3 MB and 3500000000 gives 3.50 GB.
     */
    public static String formatFileSize(long bytes) {
        return bytes < 1000 ? bytes + " B" :
                bytes < 1000000 ? String.format(Locale.US, "%.0f KB", new Object[]{(double) bytes / 1000.0}) :
                        bytes < 1000000000 ? String.format(Locale.US, "%.1f MB", new Object[]{(double) bytes / 1000000.0}) :
                                String.format(Locale.US, "%.2f GB", new Object[]{(double) bytes / 1000000000.0});
    }

    /**
     * Builds the summary in parts: a type label, then a detail for ordinals 0, 1, 5 and 6, then
     * the size from formatFileSize, which is added last even when loading the details failed.
     */
    public static String describeFile(ConversionRequest request) {
        v2.h_2.e("f", request);
        final File file = request.file;
        final List parts = new ArrayList();
        final String extensionUpperCase = request.extension().toUpperCase(Locale.ROOT);
        v2.h_2.d("toUpperCase(...)", extensionUpperCase);

        // Details that fail to load leave just the extension.
        Object result;
        // Parts added before a failure are kept, since the list is filled in place. A PDF that
        // cannot be opened still shows PDF, and because parts is then not empty, the fallback
        // below adds no extension.
        try {
            switch (request.kind().ordinal()) {
                case 0:
                    parts.add(extensionUpperCase);
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    // With inJustDecodeBounds set, decodeFile reads only the header into bounds
                    // and returns no bitmap; a width that is not positive means no size was read,
                    // so no size part is added.
                    BitmapFactory.decodeFile(file.getPath(), bounds);
                    if (bounds.outWidth > 0)
                        parts.add(bounds.outWidth + "×" + bounds.outHeight);
                    break;
                case 1:
                    parts.add("PDF");
                    // Each resource's call pair runs with the error on failure and with null on
                    // success, the renderer's before the descriptor's; the error is then rethrown
                    // to the outer catch.
                    ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, 268435456);
                    try {
                        PdfRenderer renderer = new PdfRenderer(descriptor);
                        try {
                            parts.add(LocalizedStrings.pageCountLabel(renderer.getPageCount()));
                        } catch (Throwable rendererError) {
                            k2.a_2.n(renderer, rendererError);
                            throw rendererError;
                        }
                        k2.a_2.n(renderer, null);
                    } catch (Throwable descriptorError) {
                        i2.x_2.i(descriptor, descriptorError);
                        throw descriptorError;
                    }
                    i2.x_2.i(descriptor, null);
                    break;
                case 5:
                case 6:
                    parts.add(extensionUpperCase);
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(file.getPath());
                        if (request.kind() == FileKind.VIDEO) {
                            // The values for keys 18 and 19 are joined with × only for VIDEO, and
                            // only when both are present.
                            String width = retriever.extractMetadata(18);
                            String height = retriever.extractMetadata(19);
                            if (width != null && height != null)
                                parts.add(width + "×" + height);
                        }
                        String duration = retriever.extractMetadata(9);
                        Long parsed;
                        // A missing or non-numeric value gives 0 and no duration part. 125000 ms
                        // becomes 2:05, and minutes are not folded into hours, so 3725000 ms shows
                        // 62:05.
                        long millis = duration != null && (parsed = StringsKt.toLongOrNull(duration)) != null ? parsed : 0L;
                        if (millis > 0)
                            parts.add(String.format("%d:%02d", new Object[]{(millis / 60000), ((millis / 1000) % 60)}));
                    } finally {
                        retriever.release();
                    }
                    break;
                default:
                    if (extensionUpperCase.length() > 0) parts.add(extensionUpperCase);
                    break;
            }
            result = h2.j_2.a;
        } catch (Throwable e) {
            result = V2.B_2.q(e);
        }
        if (h2.f_2.a(result) != null && parts.isEmpty() && extensionUpperCase.length() > 0)
            parts.add(extensionUpperCase);
        parts.add(formatFileSize(file.length()));
        return i2.k_2.w0(parts, " · ", null, null, null, 62);
    }

    /**
     * Lower-cases the extension and maps aliases to one spelling.
     */
    public static String normalizeExtension(String extension) {
        String lower = extension.toLowerCase(Locale.ROOT);
        v2.h_2.d("toLowerCase(...)", lower);
        switch (lower) {
            case "aif":
                return "aiff";
            case "hif":
                return "heic";
            case "htm":
                return "html";
            case "jpe":
                return "jpg";
            case "m4v":
                return "mp4";
            case "tif":
                return "tiff";
            case "heif":
                return "heic";
            case "jfif":
                return "jpg";
            case "jpeg":
                return "jpg";
            default:
                return lower;
        }
    }

    // Tools offered per kind, by the kind's ordinal.
    public static List<String> toolsFor(FileKind kind, int fileCount) {
        switch (kind.ordinal()) {
            case 0:
                // A single file gets crop in the fourth slot, and any other count, zero included,
                // gets merge there. One file yields compress, resize, rotate, crop, nobg, colors,
                // nogps, ocr, sha, zip.
                List<String> resizeTool = fileCount == 1 ? CollectionsKt.listOf("crop") : CollectionsKt.listOf("merge");
                final List distribution00 = i2.l_2.g0(new String[]{"compress", "resize", "rotate"});
                return i2.k_2.A0(i2.k_2.A0(distribution00, resizeTool), i2.l_2.g0(new String[]{
                        "nobg",
                        "colors",
                        "nogps",
                        "ocr",
                        "sha", "zip"
                }));
            case 1:
                // merge sits between ocr and sha only when there is more than one file.
                List mergeOnly = fileCount > 1 ? CollectionsKt.listOf("merge") : i2.s_2.b;
                return i2.k_2.A0(
                        i2.k_2.A0(
                                i2.l_2.g0(new String[]{"compress", "rotate", "split", "ocr"}),
                                mergeOnly
                        ),
                        i2.l_2.g0(new String[]{"sha", "zip"})
                );
            case 2:
                return i2.l_2.g0(new String[]{"speak", "media", "sha", "zip"});
            case 3:
            case 4:
                return i2.l_2.g0(new String[]{"media", "sha", "zip"});
            case 5:
                return i2.l_2.g0(new String[]{"compress", "mute", "snapshot", "sha", "zip"});
            case 6:
                return i2.l_2.g0(new String[]{"compress", "sha", "zip"});
            case 7:
                return CollectionsKt.listOf("sha");
            case 8:
                return CollectionsKt.listOf("sha");
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // Output formats per kind, by the kind's ordinal; "heic" only where it is supported.
    public static List<String> outputExtensionsFor(FileKind kind) {
        // Ordinals 0 and 1 build fresh lists so that heic can be skipped when isHeicSupported is
        // false; the other cases return their lists as built. Any ordinal past 8 throws
        // NoWhenBranchMatchedException, as in toolsFor.
        v2.h_2.e("kind", kind);
        List<String> extensions;
        switch (kind.ordinal()) {
            case 0:
                extensions = new ArrayList<>();
                for (Object extension : i2.l_2.g0(new String[]{
                        JpgFormat,
                        "png",
                        "heic",
                        "webp", "pdf", TiffFormat, "gif", "bmp", IcoFormat, "icns"
                })) {
                    if (v2.h_2.a(extension, "heic") && !isHeicSupported()) continue;
                    extensions.add((String) extension);
                }
                break;
            case 1:
                extensions = new ArrayList<>();
                for (Object extension : i2.l_2.g0(new String[]{JpgFormat, "png", "docx", "txt", "heic", TiffFormat, "rtf", "html"})) {
                    if (v2.h_2.a(extension, "heic") && !isHeicSupported()) continue;
                    extensions.add((String) extension);
                }
                break;
            case 2:
                extensions = i2.l_2.g0(new String[]{
                        PdfTool, "docx", JpgFormat, "png", "txt", "rtf", "html", "odt"});
                break;
            case 3:
                extensions = CollectionsKt.listOf("txt");
                break;
            case 4:
                extensions = i2.l_2.g0(new String[]{"csv", PdfTool, "png"});
                break;
            case 5:
                extensions = i2.l_2.g0(new String[]{"mp4", "gif", "m4a", "wav"});
                break;
            case 6:
                extensions = i2.l_2.g0(new String[]{"m4a", "wav", "aiff"});
                break;
            case 7:
                extensions = i2.l_2.g0(new String[]{"extract", ZipTool});
                break;
            case 8:
                extensions = CollectionsKt.listOf(ZipTool);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return extensions;
    }
}
