package app.media;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** One option on a selection dial: what it does and which ring it sits on. */
public final class DialAction {

    /**
     * Callers read these two fields directly; equals and hashCode dereference id, so it must not
     * be null.
     */
    public final String id;
    public final ToolCategory ring;

    /** When set, {@link #choices} offers nothing. */
    public final boolean noChoices;

    public DialAction(String id, ToolCategory ring) {
        this(id, ring, false);
    }

    /**
     * With noChoices true, choices returns an empty list for every id and kind.
     */
    public DialAction(String id, ToolCategory ring, boolean noChoices) {
        this.id = id;
        this.ring = ring;
        this.noChoices = noChoices;
    }

    /** Localized one-line description of the action for a file of the given kind. */
    public String getDescription(FileKind source) {
        // Unknown ids yield an empty string, never null.
        switch (id) {
            case "pdf": {
                // Goes by FileKind's declaration order, not by name: ordinal 0 gets the picture
                // text, ordinal 4 the sheet text, and every other kind the general one. Reordering
                // the enum changes which text shows, and a null source throws here.
                int ordinal = source.ordinal();
                return ordinal != 0
                        ? ordinal != 4 ? Localizer.tr("A PDF, ready to share or print.")
                        : Localizer.tr("A PDF of every sheet, made by FileDial itself.")
                        : Localizer.tr("A PDF page from each picture.");
            }
            case "txt":
                return source == FileKind.SLIDES
                        ? Localizer.tr("Every slide's words, as plain text.")
                        : Localizer.tr("Just the words, as plain text.");
            case "extract":
                return Localizer.tr("Unpacks everything into a folder.");
            case "docx":
                return source == FileKind.PDF
                        ? Localizer.tr("A Word document with the PDF's text.") : Localizer.tr("A Word document.");
            case "png":
                // Switching on a null source throws NullPointerException, while the == tests in
                // other cases just fall to the general text.
                switch (source) {
                    case IMAGE:
                        return Localizer.tr("Sharp, lossless, keeps transparency.");
                    default:
                        return Localizer.tr("A sharp picture of every page.");
                }
            case "tiff":
                return Localizer.tr("Lossless, for print.");
            case "jpg":
                switch (source) {
                    case IMAGE:
                        return Localizer.tr("The everyday photo format.");
                    default:
                        return Localizer.tr("A picture of every page.");
                }
            case "compress":
                return source == FileKind.VIDEO
                        ? Localizer.tr("A smaller video that still looks good.")
                        : Localizer.tr("A smaller file that still looks good.");
            case "media":
                return Localizer.tr("Saves every picture, video and sound inside it.");
            case "sha":
                return Localizer.tr("The file's fingerprint, to check it arrived unchanged.");
            case "zip":
                return source == FileKind.ARCHIVE
                        ? Localizer.tr("The same files, as a ZIP every computer opens.")
                        : Localizer.tr("Packs it into one .zip file.");
            case "rotate":
                return Localizer.tr("Turn or mirror the picture.");
            case "ocr":
                return Localizer.tr("Reads the words in the picture (English and Arabic).");
            case "colors":
                return Localizer.tr("The picture's main colours, as a swatch card and hex codes.");
            case "mp4":
                return Localizer.tr("H.264 video that plays everywhere.");
            case "gif":
                return source == FileKind.VIDEO
                        ? Localizer.tr("A looping GIF from the first 15 seconds.") : Localizer.tr("A GIF picture.");
            case "webp":
                return Localizer.tr("Small pictures for the web.");
            case "heic":
                return Localizer.tr("Apple's small, high-quality photo format.");
            case "bmp":
                return Localizer.tr("Plain bitmap for old software.");
            case "icns":
                return Localizer.tr("A Mac icon, in every size.");
            case "ico":
                return Localizer.tr("A Windows icon, in every size.");
            case "odt":
                return Localizer.tr("An OpenDocument text file.");
            case "rtf":
                return Localizer.tr("Rich text that every Mac and PC opens.");
            case "html":
                return Localizer.tr("A web page.");
            case "split":
                return Localizer.tr("One PDF for every page.");
            case "merge":
                return Localizer.tr("Joins everything into one PDF.");
            case "speak":
                return Localizer.tr("Reads the document aloud into an audio file.");
            case "nobg":
                return Localizer.tr("Clears a plain background around the subject (PNG).");
            case "wav":
                return source == FileKind.VIDEO
                        ? Localizer.tr("Sound only, uncompressed.") : Localizer.tr("Uncompressed audio for editing.");
            case "aiff":
                return Localizer.tr("Uncompressed audio for editing.");
            case "m4a":
                return source == FileKind.VIDEO
                        ? Localizer.tr("Just the sound, as M4A.")
                        : Localizer.tr("Small AAC audio that plays everywhere.");
            case "mute":
                return Localizer.tr("The same video without sound.");
            case "csv":
                return Localizer.tr("Every sheet as a CSV table (Arabic stays readable).");
            case "snapshot":
                return Localizer.tr("A still picture from the middle of the video.");
            case "nogps":
                return Localizer.tr("Removes where the photo was taken, nothing else.");
            case "resize":
                return Localizer.tr("Fewer pixels, same picture.");
            case "crop":
                return Localizer.tr("Cut out just the part you want.");
            default:
                return "";
        }
    }

    /** The choices this action offers for a file of the given kind, keyed off its id. */
    public List<String> choices(FileKind kind) {
        // This flag wins over every id and kind.
        if (noChoices) {
            return Collections.emptyList();
        }
        // The order is fixed: index 0, 1 and 2 are what optionSummary and pick treat as high,
        // medium and low. The lists returned here are fixed-size or immutable, so callers must
        // copy before adding.
        List<String> levels = Arrays.asList(new String[]{"hq", "mq", "lq"});
        switch (id) {
            case "png":
            case "tiff":
                // Any kind outside this list gets no quality choices.
                return Arrays.asList(new FileKind[]{FileKind.IMAGE, FileKind.PDF, FileKind.DOCUMENT,
                        FileKind.SHEET}).contains(kind)
                        ? levels : Collections.emptyList();
            case "jpg":
            case "heic":
            case "webp":
                return Arrays.asList(new FileKind[]{FileKind.IMAGE, FileKind.PDF, FileKind.DOCUMENT,
                        FileKind.SHEET}).contains(kind)
                        ? levels : Collections.emptyList();
            case "gif":
                return kind == FileKind.VIDEO
                        ? levels : Collections.emptyList();
            case "m4a":
                return kind == FileKind.AUDIO
                        ? levels : Collections.emptyList();
            case "mp4":
                return kind == FileKind.VIDEO
                        ? levels : Collections.emptyList();
            case "pdf":
                return kind == FileKind.IMAGE
                        ? levels : Collections.emptyList();
            // compress and resize ignore the kind and always offer their full list.
            case "compress":
                return Arrays.asList(
                        new String[]{"medium", "light", "strong"});
            case "resize":
                return Arrays.asList(new String[]{"50", "75", "25", "1920", "1080", "512"});
            case "rotate":
                // PDF pages get no "flip" choice; other kinds get all four.
                return kind == FileKind.PDF
                        ? Arrays.asList(new String[]{"right", "left", "180"})
                        : Arrays.asList(new String[]{"right", "left", "180", "flip"});
            default:
                return Collections.emptyList();
        }
    }

    /** Localized one-liner for a quality choice ("hq", "mq" or "lq"); empty when there is none. */
    public String optionSummary(String choice, FileKind kind) {
        java.util.List<String> all = Arrays.asList(
                new String[]{"hq", "mq", "lq"});
        // indexOf maps the choice to 0..2. Anything else, null included, gives -1 and an empty
        // summary, so pick never sees a bad index.
        int i = all.indexOf(choice);
        if (i < 0) return "";
        // The order of these checks matters. Image-specific texts come first. PDF, document and
        // sheet sources then get dpi text whatever the id. gif is tested before the general video
        // text, so a gif made from a video gets frame-size text, not resolution text.
        if (Arrays.asList("jpg", "heic", "webp").contains(id) && kind == FileKind.IMAGE) {
            return pick(i,
                    Localizer.tr("Best quality, full size."),
                    Localizer.tr("Smaller file, full size."),
                    Localizer.tr("Smallest file, up to 1600 pixels."));
        }
        if (Arrays.asList("png", "tiff").contains(id) && kind == FileKind.IMAGE) {
            return pick(i,
                    Localizer.tr("Full size (drawings: 4096 pixels)."),
                    Localizer.tr("Up to 2048 pixels."),
                    Localizer.tr("Up to 1024 pixels."));
        }
        if ("pdf".equals(id) && kind == FileKind.IMAGE) {
            return pick(i,
                    Localizer.tr("Best quality pictures inside."),
                    Localizer.tr("Balanced quality and size."),
                    Localizer.tr("Smallest PDF."));
        }
        if (Arrays.asList(new FileKind[]{FileKind.PDF, FileKind.DOCUMENT,
                FileKind.SHEET}).contains(kind)) {
            return pick(i,
                    Localizer.tr("300 dpi, for print."),
                    Localizer.tr("200 dpi, for screens."),
                    Localizer.tr("100 dpi, smallest."));
        }
        if ("gif".equals(id)) {
            return pick(i,
                    Localizer.tr("640 pixels wide, 15 pictures a second."),
                    Localizer.tr("480 pixels wide, 12 a second."),
                    Localizer.tr("320 pixels wide, 10 a second."));
        }
        if (kind == FileKind.VIDEO) {
            return pick(i,
                    Localizer.tr("The best the video has."),
                    Localizer.tr("Up to 1080p."),
                    Localizer.tr("Up to 720p, smallest."));
        }
        if ("m4a".equals(id)) {
            // Bitrate texts use the same index order (0 = 256 kbit/s) and go out without
            // Localizer.
            return Arrays.asList(new String[]{"256 kbit/s", "192 kbit/s", "128 kbit/s"}).get(i);
        }
        return "";
    }

    /** Picks the text for a quality index: 0 high, 1 medium, 2 low. */
    public static String pick(int i, String hq, String mq, String lq) {
        // An index outside 0..2 throws IndexOutOfBoundsException.
        return Arrays.asList(new String[]{hq, mq, lq}).get(i);
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        switch (id) {
            case "mute":
                return Localizer.tr("Mute");
            case "media":
                return Localizer.tr("Media");
            case "extract":
                return Localizer.tr("Extract");
            case "snapshot":
                return Localizer.tr("Frame");
            case "resize":
                return Localizer.tr("Resize");
            case "crop":
                return Localizer.tr("Crop");
            case "nogps":
                return Localizer.tr("No GPS");
            case "speak":
                return Localizer.tr("Speak");
            case "nobg":
                return Localizer.tr("Cut out");
            case "rotate":
                return Localizer.tr("Rotate");
            case "compress":
                return Localizer.tr("Compress");
            case "colors":
                return Localizer.tr("Colors");
            case "split":
                return Localizer.tr("Split");
            case "merge":
                return Localizer.tr("Merge");
            case "ocr":
                return "OCR";
            case "sha":
                return "SHA-256";
            case "zip":
                return "ZIP";
            default:
                // Locale.ROOT keeps the upper-casing independent of the device language; for
                // example, "docx" gives "DOCX".
                return id.toUpperCase(Locale.ROOT);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DialAction)) return false;
        DialAction other = (DialAction) o;
        // All three fields take part, matching hashCode, so two actions differing only in
        // noChoices are unequal.
        if (!id.equals(other.id)) return false;
        if (ring != other.ring) return false;
        return noChoices == other.noChoices;
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + ring.hashCode();
        result = 31 * result + Boolean.hashCode(noChoices);
        return result;
    }

    @Override
    public String toString() {
        return "DialAction(id=" + id + ", ring=" + ring + ", noChoices=" + noChoices + ")";
    }
}
