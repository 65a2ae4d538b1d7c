/*
 * Describes one dial option by its id string, the ring it sits on and a flag that suppresses
 * choices. Every text and choice method keys off id: getDescription and getLabel turn it into
 * localized text, choices lists the settings allowed for a FileKind, and optionSummary explains
 * one hq, mq or lq choice, using pick to select among three texts by index. equals and hashCode
 * compare all three fields.
 */
package app.media;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** One option on a selection dial: what it does and which ring it sits on. */
public final class DialAction {

    /**
     * Every switch below compares this by string value, and ids none of them list fall to their
     * default branches. A null id throws NullPointerException from those switches.
     */
    public final String id;
    /**
     * Read only by equals, hashCode and toString; none of the text or choice methods look at it.
     */
    public final ImageFormat ring;

    /** When set, {@link #choices} offers nothing. */
    public final boolean noChoices;

    /**
     * Shorthand for an action that does offer choices, with noChoices false.
     */
    public DialAction(String id, ImageFormat ring) {
        this(id, ring, false);
    }

    public DialAction(String id, ImageFormat ring, boolean noChoices) {
        this.id = id;
        this.ring = ring;
        this.noChoices = noChoices;
    }

    /** Localized one-line description of the action for a file of the given kind. */
    public String getDescription(FileKind source) {
        // Unknown ids end at the default branch, which returns an empty string without going
        // through LocalizedStrings.
        switch (id) {
            case "pdf": {
                // Picks by the kind's declaration position: ordinal 0 gets the per-picture text,
                // ordinal 4 the every-sheet text, and every other kind the generic text. A null
                // source throws NullPointerException here and in the png and jpg switches, while
                // the == tests in other cases accept null and give their second text.
                int ordinal = source.ordinal();
                return ordinal != 0
                        ? ordinal != 4 ? LocalizedStrings.format("A PDF, ready to share or print.")
                        : LocalizedStrings.format("A PDF of every sheet, made by FileDial itself.")
                        : LocalizedStrings.format("A PDF page from each picture.");
            }
            case "txt":
                return source == FileKind.SLIDES
                        ? LocalizedStrings.format("Every slide's words, as plain text.")
                        : LocalizedStrings.format("Just the words, as plain text.");
            case "extract":
                return LocalizedStrings.format("Unpacks everything into a folder.");
            case "docx":
                return source == FileKind.PDF
                        ? LocalizedStrings.format("A Word document with the PDF's text.") : LocalizedStrings.format("A Word document.");
            case "png":
                // Only IMAGE gets the transparency text; every other kind, PDF and documents
                // included, gets the per-page text.
                switch (source) {
                    case IMAGE:
                        return LocalizedStrings.format("Sharp, lossless, keeps transparency.");
                    default:
                        return LocalizedStrings.format("A sharp picture of every page.");
                }
            case "tiff":
                return LocalizedStrings.format("Lossless, for print.");
            case "jpg":
                switch (source) {
                    case IMAGE:
                        return LocalizedStrings.format("The everyday photo format.");
                    default:
                        return LocalizedStrings.format("A picture of every page.");
                }
            case "compress":
                return source == FileKind.VIDEO
                        ? LocalizedStrings.format("A smaller video that still looks good.")
                        : LocalizedStrings.format("A smaller file that still looks good.");
            case "media":
                return LocalizedStrings.format("Saves every picture, video and sound inside it.");
            case "sha":
                return LocalizedStrings.format("The file's fingerprint, to check it arrived unchanged.");
            case "zip":
                return source == FileKind.ARCHIVE
                        ? LocalizedStrings.format("The same files, as a ZIP every computer opens.")
                        : LocalizedStrings.format("Packs it into one .zip file.");
            case "rotate":
                return LocalizedStrings.format("Turn or mirror the picture.");
            case "ocr":
                return LocalizedStrings.format("Reads the words in the picture (English and Arabic).");
            case "colors":
                return LocalizedStrings.format("The picture's main colours, as a swatch card and hex codes.");
            case "mp4":
                return LocalizedStrings.format("H.264 video that plays everywhere.");
            case "gif":
                return source == FileKind.VIDEO
                        ? LocalizedStrings.format("A looping GIF from the first 15 seconds.") : LocalizedStrings.format("A GIF picture.");
            case "webp":
                return LocalizedStrings.format("Small pictures for the web.");
            case "heic":
                return LocalizedStrings.format("Apple's small, high-quality photo format.");
            case "bmp":
                return LocalizedStrings.format("Plain bitmap for old software.");
            case "icns":
                return LocalizedStrings.format("A Mac icon, in every size.");
            case "ico":
                return LocalizedStrings.format("A Windows icon, in every size.");
            case "odt":
                return LocalizedStrings.format("An OpenDocument text file.");
            case "rtf":
                return LocalizedStrings.format("Rich text that every Mac and PC opens.");
            case "html":
                return LocalizedStrings.format("A web page.");
            case "split":
                return LocalizedStrings.format("One PDF for every page.");
            case "merge":
                return LocalizedStrings.format("Joins everything into one PDF.");
            case "speak":
                return LocalizedStrings.format("Reads the document aloud into an audio file.");
            case "nobg":
                return LocalizedStrings.format("Clears a plain background around the subject (PNG).");
            case "wav":
                return source == FileKind.VIDEO
                        ? LocalizedStrings.format("Sound only, uncompressed.") : LocalizedStrings.format("Uncompressed audio for editing.");
            case "aiff":
                return LocalizedStrings.format("Uncompressed audio for editing.");
            case "m4a":
                return source == FileKind.VIDEO
                        ? LocalizedStrings.format("Just the sound, as M4A.")
                        : LocalizedStrings.format("Small AAC audio that plays everywhere.");
            case "mute":
                return LocalizedStrings.format("The same video without sound.");
            case "csv":
                return LocalizedStrings.format("Every sheet as a CSV table (Arabic stays readable).");
            case "snapshot":
                return LocalizedStrings.format("A still picture from the middle of the video.");
            case "nogps":
                return LocalizedStrings.format("Removes where the photo was taken, nothing else.");
            case "resize":
                return LocalizedStrings.format("Fewer pixels, same picture.");
            case "crop":
                return LocalizedStrings.format("Cut out just the part you want.");
            default:
                return "";
        }
    }

    /** The choices this action offers for a file of the given kind, keyed off its id. */
    public List<String> choices(FileKind kind) {
        // Checked before any id test, so an action built with noChoices true returns an empty list
        // even for ids such as png or rotate that normally offer choices.
        if (noChoices) {
            return Collections.emptyList();
        }
        // The three quality keys, from high to low. optionSummary and pick rely on this same
        // order, with index 0 as high.
        List<String> levels = Arrays.asList(new String[]{"hq", "mq", "lq"});
        switch (id) {
            // The png/tiff group and the jpg/heic/webp group use the same kind test: quality
            // choices only for IMAGE, PDF, DOCUMENT and SHEET sources. For example, id png with an
            // AUDIO source gets an empty list.
            case "png":
            case "tiff":
                return Arrays.asList(new FileKind[]{FileKind.IMAGE, FileKind.PDF, FileKind.DOCUMENT,
                        FileKind.SHEET}).contains(kind)
                        ? levels : Collections.emptyList();
            case "jpg":
            case "heic":
            case "webp":
                return Arrays.asList(new FileKind[]{FileKind.IMAGE, FileKind.PDF, FileKind.DOCUMENT,
                        FileKind.SHEET}).contains(kind)
                        ? levels : Collections.emptyList();
            // gif, m4a, mp4 and pdf each offer levels for exactly one kind. For example, id gif
            // with an AUDIO source returns an empty list.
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
            // compress and resize ignore the kind and always return their fixed lists, in the
            // order shown.
            case "compress":
                return Arrays.asList(
                        new String[]{"medium", "light", "strong"});
            case "resize":
                return Arrays.asList(new String[]{"50", "75", "25", "1920", "1080", "512"});
            // A PDF source gets three rotation choices; every other kind also gets flip.
            case "rotate":
                return kind == FileKind.PDF
                        ? Arrays.asList(new String[]{"right", "left", "180"})
                        : Arrays.asList(new String[]{"right", "left", "180", "flip"});
            // Lists returned here are fixed-size (Arrays.asList) or immutable (emptyList), so
            // callers cannot add to them.
            default:
                return Collections.emptyList();
        }
    }

    /** Localized one-liner for a quality choice ("hq", "mq" or "lq"); empty when there is none. */
    public String optionSummary(String choice, FileKind kind) {
        java.util.List<String> all = Arrays.asList(
                new String[]{"hq", "mq", "lq"});
        // The choice's position in hq, mq, lq is the index handed to pick. Any other string, such
        // as a compress or rotate choice, returns empty at once.
        int i = all.indexOf(choice);
        if (i < 0) return "";
        // The tests run in order and the first match wins, so image formats on an IMAGE source are
        // handled before the dpi branch further down.
        if (Arrays.asList("jpg", "heic", "webp").contains(id) && kind == FileKind.IMAGE) {
            return pick(i,
                    LocalizedStrings.format("Best quality, full size."),
                    LocalizedStrings.format("Smaller file, full size."),
                    LocalizedStrings.format("Smallest file, up to 1600 pixels."));
        }
        if (Arrays.asList("png", "tiff").contains(id) && kind == FileKind.IMAGE) {
            return pick(i,
                    LocalizedStrings.format("Full size (drawings: 4096 pixels)."),
                    LocalizedStrings.format("Up to 2048 pixels."),
                    LocalizedStrings.format("Up to 1024 pixels."));
        }
        if ("pdf".equals(id) && kind == FileKind.IMAGE) {
            return pick(i,
                    LocalizedStrings.format("Best quality pictures inside."),
                    LocalizedStrings.format("Balanced quality and size."),
                    LocalizedStrings.format("Smallest PDF."));
        }
        // Any id on a PDF, DOCUMENT or SHEET source lands here. For example, id png, choice mq,
        // kind PDF fails the three IMAGE-only tests above and returns the 200 dpi text.
        if (Arrays.asList(new FileKind[]{FileKind.PDF, FileKind.DOCUMENT,
                FileKind.SHEET}).contains(kind)) {
            return pick(i,
                    LocalizedStrings.format("300 dpi, for print."),
                    LocalizedStrings.format("200 dpi, for screens."),
                    LocalizedStrings.format("100 dpi, smallest."));
        }
        // gif is tested before the VIDEO branch, so a gif on a VIDEO source gets the width and
        // frame-rate text rather than the generic video text.
        if ("gif".equals(id)) {
            return pick(i,
                    LocalizedStrings.format("640 pixels wide, 15 pictures a second."),
                    LocalizedStrings.format("480 pixels wide, 12 a second."),
                    LocalizedStrings.format("320 pixels wide, 10 a second."));
        }
        if (kind == FileKind.VIDEO) {
            return pick(i,
                    LocalizedStrings.format("The best the video has."),
                    LocalizedStrings.format("Up to 1080p."),
                    LocalizedStrings.format("Up to 720p, smallest."));
        }
        // Bitrates come back as plain strings, not localized: id m4a, choice mq, kind AUDIO gives
        // 192 kbit/s. An m4a on a VIDEO source is caught by the VIDEO branch first.
        if ("m4a".equals(id)) {
            return Arrays.asList(new String[]{"256 kbit/s", "192 kbit/s", "128 kbit/s"}).get(i);
        }
        // Reached when the choice is a quality key but no branch covers the id and kind, such as
        // png on an AUDIO source.
        return "";
    }

    /** Picks the text for a quality index: 0 high, 1 medium, 2 low. */
    public static String pick(int i, String hq, String mq, String lq) {
        // Indexes 0 to 2 select hq, mq and lq; any other index throws an
        // IndexOutOfBoundsException. optionSummary only calls this after returning early on a
        // negative index.
        return Arrays.asList(new String[]{hq, mq, lq}).get(i);
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        // Named actions get localized labels, ocr, sha and zip return fixed abbreviations without
        // localizing, and every other id is shown upper-cased.
        switch (id) {
            case "mute":
                return LocalizedStrings.format("Mute");
            case "media":
                return LocalizedStrings.format("Media");
            case "extract":
                return LocalizedStrings.format("Extract");
            case "snapshot":
                return LocalizedStrings.format("Frame");
            case "resize":
                return LocalizedStrings.format("Resize");
            case "crop":
                return LocalizedStrings.format("Crop");
            case "nogps":
                return LocalizedStrings.format("No GPS");
            case "speak":
                return LocalizedStrings.format("Speak");
            case "nobg":
                return LocalizedStrings.format("Cut out");
            case "rotate":
                return LocalizedStrings.format("Rotate");
            case "compress":
                return LocalizedStrings.format("Compress");
            case "colors":
                return LocalizedStrings.format("Colors");
            case "split":
                return LocalizedStrings.format("Split");
            case "merge":
                return LocalizedStrings.format("Merge");
            case "ocr":
                return "OCR";
            case "sha":
                return "SHA-256";
            case "zip":
                return "ZIP";
            default:
                // Locale.ROOT keeps the upper-casing independent of the device language, so heic
                // always becomes HEIC.
                return id.toUpperCase(Locale.ROOT);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DialAction)) return false;
        DialAction other = (DialAction) o;
        // Equality needs id, ring and noChoices all to match; ring is compared by reference.
        if (!id.equals(other.id)) return false;
        if (ring != other.ring) return false;
        return noChoices == other.noChoices;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals with the usual multiply-by-31 step, so equal
        // actions hash alike. A null id or ring throws here.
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
