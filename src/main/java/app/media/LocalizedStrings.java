/*
 * Holds one fixed lookup table from English interface text to Arabic text and the helpers that
 * choose between the two. The table is built once in the static initializer, when the class is
 * first used, and is never rebuilt afterwards. format() reads the table only while Errors.isArabic
 * is set and keeps the English key otherwise. It then fills printf-style arguments into whichever
 * text it chose. fileCountLabel and pageCountLabel do not use the table: they build counted labels
 * directly and choose the noun form from the count in Arabic.
 */
package app.media;

import util.FileUtils;
import app.Errors;
import text.StringUtils;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import collections.MapUtils;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

/**
 * Declared abstract and given only static members, so it serves as a namespace. All state lives in
 * the single static map, and every method reads the language flag at call time rather than caching
 * it. Flipping Errors.isArabic therefore changes the next result at once, with no reload step.
 */
public abstract class LocalizedStrings {
    /**
     * The map is keyed by the exact English text and its values are the Arabic text, as built
     * below. It is a raw HashMap, so get() returns Object and format() casts the result to String.
     * Keys are matched exactly and case-sensitively: "Frame" and "frame" are two separate entries,
     * as are "Light" and "Light theme". Because the field is public and getTranslations() returns
     * this same instance, anything another class puts into or removes from it is seen by later
     * format() calls.
     */
    public static final HashMap translations;
    static {
        // English text mapped to its Arabic translation
        Pair[] entries = {
                FileUtils.pair("Compress", "\u0636\u063a\u0637"),
                FileUtils.pair("Resize", "\u062a\u062d\u062c\u064a\u0645"),
                FileUtils.pair("Rotate", "\u062a\u062f\u0648\u064a\u0631"),
                FileUtils.pair("Crop", "\u0642\u0635"),
                FileUtils.pair("No GPS", "\u0628\u0644\u0627 \u0645\u0648\u0642\u0639"),
                FileUtils.pair("Merge", "\u062f\u0645\u062c"),
                FileUtils.pair("Split", "\u062a\u0642\u0633\u064a\u0645"),
                FileUtils.pair("Mute", "\u0643\u062a\u0645"),
                FileUtils.pair("Frame", "\u0644\u0642\u0637\u0629"),
                FileUtils.pair("Speak", "\u0642\u0631\u0627\u0621\u0629"),
                FileUtils.pair("A smaller video that still looks good.", "\u0641\u064a\u062f\u064a\u0648 \u0623\u0635\u063a\u0631 \u062d\u062c\u0645\u064b\u0627 \u064a\u0628\u0642\u0649 \u062c\u0645\u064a\u0644\u064b\u0627."),
                FileUtils.pair("A smaller file that still looks good.", "\u0645\u0644\u0641 \u0623\u0635\u063a\u0631 \u062d\u062c\u0645\u064b\u0627 \u064a\u0628\u0642\u0649 \u062c\u0645\u064a\u0644\u064b\u0627."),
                FileUtils.pair("Fewer pixels, same picture.", "\u0628\u0643\u0633\u0644\u0627\u062a \u0623\u0642\u0644\u060c \u0648\u0627\u0644\u0635\u0648\u0631\u0629 \u0646\u0641\u0633\u0647\u0627."),
                FileUtils.pair("Turn or mirror the picture.", "\u062f\u0648\u0651\u0631 \u0627\u0644\u0635\u0648\u0631\u0629 \u0623\u0648 \u0627\u0642\u0644\u0628\u0647\u0627."),
                FileUtils.pair("Cut out just the part you want.", "\u0627\u0642\u062a\u0637\u0639 \u0627\u0644\u062c\u0632\u0621 \u0627\u0644\u0630\u064a \u062a\u0631\u064a\u062f\u0647 \u0641\u0642\u0637."),
                FileUtils.pair("Removes where the photo was taken, nothing else.", "\u064a\u062d\u0630\u0641 \u0645\u0643\u0627\u0646 \u0627\u0644\u062a\u0642\u0627\u0637 \u0627\u0644\u0635\u0648\u0631\u0629 \u0641\u0642\u0637\u060c \u0648\u0644\u0627 \u0634\u064a\u0621 \u063a\u064a\u0631\u0647."),
                FileUtils.pair("Reads the words in the picture (English and Arabic).", "\u064a\u0642\u0631\u0623 \u0627\u0644\u0643\u0644\u0645\u0627\u062a \u0641\u064a \u0627\u0644\u0635\u0648\u0631\u0629 (\u0639\u0631\u0628\u064a \u0648\u0625\u0646\u062c\u0644\u064a\u0632\u064a)."),
                FileUtils.pair("Joins everything into one PDF.", "\u064a\u062c\u0645\u0639 \u0643\u0644 \u0634\u064a\u0621 \u0641\u064a \u0645\u0644\u0641 PDF \u0648\u0627\u062d\u062f."),
                FileUtils.pair("One PDF for every page.", "\u0645\u0644\u0641 PDF \u0644\u0643\u0644 \u0635\u0641\u062d\u0629."),
                FileUtils.pair("The same video without sound.", "\u0627\u0644\u0641\u064a\u062f\u064a\u0648 \u0646\u0641\u0633\u0647 \u0628\u0644\u0627 \u0635\u0648\u062a."),
                FileUtils.pair("A still picture from the middle of the video.", "\u0635\u0648\u0631\u0629 \u062b\u0627\u0628\u062a\u0629 \u0645\u0646 \u0645\u0646\u062a\u0635\u0641 \u0627\u0644\u0641\u064a\u062f\u064a\u0648."),
                FileUtils.pair("Reads the document aloud into an audio file.", "\u064a\u0642\u0631\u0623 \u0627\u0644\u0645\u0633\u062a\u0646\u062f \u0628\u0635\u0648\u062a \u0639\u0627\u0644\u064d \u0641\u064a \u0645\u0644\u0641 \u0635\u0648\u062a\u064a."),
                FileUtils.pair("The file's fingerprint, to check it arrived unchanged.", "\u0628\u0635\u0645\u0629 \u0627\u0644\u0645\u0644\u0641\u060c \u0644\u0644\u062a\u0623\u0643\u062f \u0645\u0646 \u0648\u0635\u0648\u0644\u0647 \u062f\u0648\u0646 \u062a\u063a\u064a\u064a\u0631."),
                FileUtils.pair("Packs it into one .zip file.", "\u064a\u0636\u0645\u0651\u0647 \u0641\u064a \u0645\u0644\u0641 \u200e.zip\u200e \u0648\u0627\u062d\u062f."),
                FileUtils.pair("A PDF page from each picture.", "\u0635\u0641\u062d\u0629 PDF \u0645\u0646 \u0643\u0644 \u0635\u0648\u0631\u0629."),
                FileUtils.pair("A PDF, ready to share or print.", "\u0645\u0644\u0641 PDF \u062c\u0627\u0647\u0632 \u0644\u0644\u0645\u0634\u0627\u0631\u0643\u0629 \u0623\u0648 \u0627\u0644\u0637\u0628\u0627\u0639\u0629."),
                FileUtils.pair("A Word document with the PDF's text.", "\u0645\u0633\u062a\u0646\u062f Word \u0628\u0646\u0635 \u0645\u0644\u0641 PDF."),
                FileUtils.pair("A Word document.", "\u0645\u0633\u062a\u0646\u062f Word."),
                FileUtils.pair("Just the words, as plain text.", "\u0627\u0644\u0643\u0644\u0645\u0627\u062a \u0641\u0642\u0637\u060c \u0643\u0646\u0635 \u0639\u0627\u062f\u064a."),
                FileUtils.pair("Rich text that every Mac and PC opens.", "\u0646\u0635 \u0645\u0646\u0633\u0651\u0642 \u064a\u0641\u062a\u062d\u0647 \u0643\u0644 \u0645\u0627\u0643 \u0648\u0643\u0645\u0628\u064a\u0648\u062a\u0631."),
                FileUtils.pair("A web page.", "\u0635\u0641\u062d\u0629 \u0648\u064a\u0628."),
                FileUtils.pair("An OpenDocument file (LibreOffice).", "\u0645\u0644\u0641 OpenDocument \u200f(LibreOffice)."),
                FileUtils.pair("A looping GIF from the first 15 seconds.", "\u0635\u0648\u0631\u0629 GIF \u0645\u062a\u0643\u0631\u0631\u0629 \u0645\u0646 \u0623\u0648\u0644 15 \u062b\u0627\u0646\u064a\u0629."),
                FileUtils.pair("A GIF picture.", "\u0635\u0648\u0631\u0629 GIF."),
                FileUtils.pair("Just the sound, as M4A.", "\u0627\u0644\u0635\u0648\u062a \u0641\u0642\u0637\u060c \u0628\u0635\u064a\u063a\u0629 M4A."),
                FileUtils.pair("Small AAC audio that plays everywhere.", "\u0635\u0648\u062a AAC \u0635\u063a\u064a\u0631 \u064a\u0639\u0645\u0644 \u0641\u064a \u0643\u0644 \u0645\u0643\u0627\u0646."),
                FileUtils.pair("Uncompressed audio for editing.", "\u0635\u0648\u062a \u063a\u064a\u0631 \u0645\u0636\u063a\u0648\u0637 \u0644\u0644\u0645\u0648\u0646\u062a\u0627\u062c."),
                FileUtils.pair("Apple's movie format (HEVC when the Mac has it).", "\u0635\u064a\u063a\u0629 \u0623\u0641\u0644\u0627\u0645 Apple (\u200fHEVC \u0625\u0646 \u062a\u0648\u0641\u0651\u0631 \u0641\u064a \u0627\u0644\u0645\u0627\u0643)."),
                FileUtils.pair("H.264 video that plays everywhere.", "\u0641\u064a\u062f\u064a\u0648 H.264 \u064a\u0639\u0645\u0644 \u0641\u064a \u0643\u0644 \u0645\u0643\u0627\u0646."),
                FileUtils.pair("Apple's small, high-quality photo format.", "\u0635\u064a\u063a\u0629 Apple \u0644\u0644\u0635\u0648\u0631\u060c \u0635\u063a\u064a\u0631\u0629 \u0648\u0639\u0627\u0644\u064a\u0629 \u0627\u0644\u062c\u0648\u062f\u0629."),
                FileUtils.pair("A Windows icon, in every size.", "\u0623\u064a\u0642\u0648\u0646\u0629 \u0648\u064a\u0646\u062f\u0648\u0632 \u0628\u0643\u0644 \u0627\u0644\u0645\u0642\u0627\u0633\u0627\u062a."),
                FileUtils.pair("A Mac icon, in every size.", "\u0623\u064a\u0642\u0648\u0646\u0629 \u0645\u0627\u0643 \u0628\u0643\u0644 \u0627\u0644\u0645\u0642\u0627\u0633\u0627\u062a."),
                FileUtils.pair("A picture of every page.", "\u0635\u0648\u0631\u0629 \u0644\u0643\u0644 \u0635\u0641\u062d\u0629."),
                FileUtils.pair("The everyday photo format.", "\u0635\u064a\u063a\u0629 \u0627\u0644\u0635\u0648\u0631 \u0627\u0644\u064a\u0648\u0645\u064a\u0629."),
                FileUtils.pair("A sharp picture of every page.", "\u0635\u0648\u0631\u0629 \u0648\u0627\u0636\u062d\u0629 \u0644\u0643\u0644 \u0635\u0641\u062d\u0629."),
                FileUtils.pair("Sharp, lossless, keeps transparency.", "\u0648\u0627\u0636\u062d\u0629\u060c \u062f\u0648\u0646 \u0641\u0642\u062f\u0627\u0646\u060c \u0648\u062a\u062d\u0641\u0638 \u0627\u0644\u0634\u0641\u0627\u0641\u064a\u0629."),
                FileUtils.pair("Lossless, for print.", "\u062f\u0648\u0646 \u0641\u0642\u062f\u0627\u0646\u060c \u0644\u0644\u0637\u0628\u0627\u0639\u0629."),
                FileUtils.pair("Plain bitmap for old software.", "\u0635\u0648\u0631\u0629 \u0646\u0642\u0637\u064a\u0629 \u0628\u0633\u064a\u0637\u0629 \u0644\u0644\u0628\u0631\u0627\u0645\u062c \u0627\u0644\u0642\u062f\u064a\u0645\u0629."),
                FileUtils.pair("Small pictures for the web.", "\u0635\u0648\u0631 \u0635\u063a\u064a\u0631\u0629 \u0644\u0644\u0648\u064a\u0628."),
                FileUtils.pair("The newest small picture format.", "\u0623\u062d\u062f\u062b \u0635\u064a\u063a\u0629 \u0635\u0648\u0631 \u0635\u063a\u064a\u0631\u0629."),
                FileUtils.pair("Light", "\u062e\u0641\u064a\u0641"),
                FileUtils.pair("Medium", "\u0645\u062a\u0648\u0633\u0637"),
                FileUtils.pair("Strong", "\u0642\u0648\u064a"),
                FileUtils.pair("%@ px", "%@ \u0628\u0643\u0633\u0644"),
                FileUtils.pair("Right 90\u00b0", "\u064a\u0645\u064a\u0646 90\u00b0"),
                FileUtils.pair("Left 90\u00b0", "\u064a\u0633\u0627\u0631 90\u00b0"),
                FileUtils.pair("Mirror", "\u0642\u0644\u0628"),
                FileUtils.pair("Folder", "\u0645\u062c\u0644\u062f"),
                FileUtils.pair("compressed", "\u0645\u0636\u063a\u0648\u0637"),
                FileUtils.pair("resized", "\u0645\u062d\u062c\u0651\u0645"),
                FileUtils.pair("rotated", "\u0645\u062f\u0648\u0651\u0631"),
                FileUtils.pair("cropped", "\u0645\u0642\u0635\u0648\u0635"),
                FileUtils.pair("no location", "\u0628\u0644\u0627 \u0645\u0648\u0642\u0639"),
                FileUtils.pair("text", "\u0646\u0635"),
                FileUtils.pair("pages", "\u0635\u0641\u062d\u0627\u062a"),
                FileUtils.pair("merged", "\u0645\u062f\u0645\u062c"),
                FileUtils.pair("muted", "\u0628\u0644\u0627 \u0635\u0648\u062a"),
                FileUtils.pair("frame", "\u0644\u0642\u0637\u0629"),
                FileUtils.pair("speech", "\u0635\u0648\u062a"),
                FileUtils.pair("Archive", "\u0623\u0631\u0634\u064a\u0641"),
                FileUtils.pair("Something went wrong.", "\u062d\u062f\u062b \u062e\u0637\u0623 \u0645\u0627."),
                FileUtils.pair("This picture can't be read.", "\u0644\u0627 \u064a\u0645\u0643\u0646 \u0642\u0631\u0627\u0621\u0629 \u0647\u0630\u0647 \u0627\u0644\u0635\u0648\u0631\u0629."),
                FileUtils.pair("FileDial can't make that format.", "\u0644\u0627 \u064a\u0633\u062a\u0637\u064a\u0639 FileDial \u0625\u0646\u0634\u0627\u0621 \u0647\u0630\u0647 \u0627\u0644\u0635\u064a\u063a\u0629."),
                FileUtils.pair("The new file could not be saved.", "\u062a\u0639\u0630\u0651\u0631 \u062d\u0641\u0638 \u0627\u0644\u0645\u0644\u0641 \u0627\u0644\u062c\u062f\u064a\u062f."),
                FileUtils.pair("This picture is already as small as it gets.", "\u0647\u0630\u0647 \u0627\u0644\u0635\u0648\u0631\u0629 \u0635\u063a\u064a\u0631\u0629 \u0628\u0627\u0644\u0641\u0639\u0644 \u0625\u0644\u0649 \u0623\u0642\u0635\u0649 \u062d\u062f."),
                FileUtils.pair("This picture is already smaller than %@ pixels.", "\u0647\u0630\u0647 \u0627\u0644\u0635\u0648\u0631\u0629 \u0623\u0635\u063a\u0631 \u0645\u0646 %@ \u0628\u0643\u0633\u0644 \u0628\u0627\u0644\u0641\u0639\u0644."),
                FileUtils.pair("Choose a part of the picture to keep.", "\u0627\u062e\u062a\u0631 \u0627\u0644\u062c\u0632\u0621 \u0627\u0644\u0630\u064a \u062a\u0631\u064a\u062f \u0625\u0628\u0642\u0627\u0621\u0647 \u0645\u0646 \u0627\u0644\u0635\u0648\u0631\u0629."),
                FileUtils.pair("This picture has no location in it. Nothing to remove.", "\u0644\u0627 \u064a\u0648\u062c\u062f \u0645\u0648\u0642\u0639 \u0641\u064a \u0647\u0630\u0647 \u0627\u0644\u0635\u0648\u0631\u0629. \u0644\u0627 \u0634\u064a\u0621 \u0644\u062d\u0630\u0641\u0647."),
                FileUtils.pair("No words were found in this picture.", "\u0644\u0645 \u064a\u064f\u0639\u062b\u0631 \u0639\u0644\u0649 \u0643\u0644\u0645\u0627\u062a \u0641\u064a \u0647\u0630\u0647 \u0627\u0644\u0635\u0648\u0631\u0629."),
                FileUtils.pair("This PDF can't be read.", "\u0644\u0627 \u064a\u0645\u0643\u0646 \u0642\u0631\u0627\u0621\u0629 \u0645\u0644\u0641 PDF \u0647\u0630\u0627."),
                FileUtils.pair("This PDF is locked with a password.", "\u0645\u0644\u0641 PDF \u0647\u0630\u0627 \u0645\u0642\u0641\u0644 \u0628\u0643\u0644\u0645\u0629 \u0633\u0631."),
                FileUtils.pair("This PDF has no pages.", "\u0645\u0644\u0641 PDF \u0647\u0630\u0627 \u0628\u0644\u0627 \u0635\u0641\u062d\u0627\u062a."),
                FileUtils.pair("This PDF has no text in it (it may be a scan). Try OCR on the inner ring.", "\u0644\u0627 \u064a\u0648\u062c\u062f \u0646\u0635 \u0641\u064a \u0645\u0644\u0641 PDF \u0647\u0630\u0627 (\u0642\u062f \u064a\u0643\u0648\u0646 \u0645\u0645\u0633\u0648\u062d\u064b\u0627 \u0636\u0648\u0626\u064a\u064b\u0627). \u062c\u0631\u0651\u0628 OCR \u0641\u064a \u0627\u0644\u062d\u0644\u0642\u0629 \u0627\u0644\u062f\u0627\u062e\u0644\u064a\u0629."),
                FileUtils.pair("This PDF is already as small as it gets.", "\u0645\u0644\u0641 PDF \u0647\u0630\u0627 \u0635\u063a\u064a\u0631 \u0628\u0627\u0644\u0641\u0639\u0644 \u0625\u0644\u0649 \u0623\u0642\u0635\u0649 \u062d\u062f."),
                FileUtils.pair("This PDF has only one page.", "\u0645\u0644\u0641 PDF \u0647\u0630\u0627 \u0645\u0646 \u0635\u0641\u062d\u0629 \u0648\u0627\u062d\u062f\u0629 \u0641\u0642\u0637."),
                FileUtils.pair("No words were found in this PDF.", "\u0644\u0645 \u064a\u064f\u0639\u062b\u0631 \u0639\u0644\u0649 \u0643\u0644\u0645\u0627\u062a \u0641\u064a \u0645\u0644\u0641 PDF \u0647\u0630\u0627."),
                FileUtils.pair("This document can't be read.", "\u0644\u0627 \u064a\u0645\u0643\u0646 \u0642\u0631\u0627\u0621\u0629 \u0647\u0630\u0627 \u0627\u0644\u0645\u0633\u062a\u0646\u062f."),
                FileUtils.pair("This document has no words to read.", "\u0644\u0627 \u062a\u0648\u062c\u062f \u0643\u0644\u0645\u0627\u062a \u0644\u0642\u0631\u0627\u0621\u062a\u0647\u0627 \u0641\u064a \u0647\u0630\u0627 \u0627\u0644\u0645\u0633\u062a\u0646\u062f."),
                FileUtils.pair("The Mac's voice could not read this document.", "\u0644\u0645 \u064a\u062a\u0645\u0643\u0646 \u0635\u0648\u062a \u0627\u0644\u0645\u0627\u0643 \u0645\u0646 \u0642\u0631\u0627\u0621\u0629 \u0647\u0630\u0627 \u0627\u0644\u0645\u0633\u062a\u0646\u062f."),
                FileUtils.pair("This Mac can't make that format from this file.", "\u0644\u0627 \u064a\u0633\u062a\u0637\u064a\u0639 \u0647\u0630\u0627 \u0627\u0644\u0645\u0627\u0643 \u0625\u0646\u0634\u0627\u0621 \u0647\u0630\u0647 \u0627\u0644\u0635\u064a\u063a\u0629 \u0645\u0646 \u0647\u0630\u0627 \u0627\u0644\u0645\u0644\u0641."),
                FileUtils.pair("This video has no sound.", "\u0644\u0627 \u064a\u0648\u062c\u062f \u0635\u0648\u062a \u0641\u064a \u0647\u0630\u0627 \u0627\u0644\u0641\u064a\u062f\u064a\u0648."),
                FileUtils.pair("This video is already as small as it gets.", "\u0647\u0630\u0627 \u0627\u0644\u0641\u064a\u062f\u064a\u0648 \u0635\u063a\u064a\u0631 \u0628\u0627\u0644\u0641\u0639\u0644 \u0625\u0644\u0649 \u0623\u0642\u0635\u0649 \u062d\u062f."),
                FileUtils.pair("This video has no sound already.", "\u0647\u0630\u0627 \u0627\u0644\u0641\u064a\u062f\u064a\u0648 \u0628\u0644\u0627 \u0635\u0648\u062a \u0623\u0635\u0644\u064b\u0627."),
                FileUtils.pair("This video can't be read.", "\u0644\u0627 \u064a\u0645\u0643\u0646 \u0642\u0631\u0627\u0621\u0629 \u0647\u0630\u0627 \u0627\u0644\u0641\u064a\u062f\u064a\u0648."),
                FileUtils.pair("This sound can't be read.", "\u0644\u0627 \u064a\u0645\u0643\u0646 \u0642\u0631\u0627\u0621\u0629 \u0647\u0630\u0627 \u0627\u0644\u0635\u0648\u062a."),
                FileUtils.pair("This sound is already as small as it gets.", "\u0647\u0630\u0627 \u0627\u0644\u0635\u0648\u062a \u0635\u063a\u064a\u0631 \u0628\u0627\u0644\u0641\u0639\u0644 \u0625\u0644\u0649 \u0623\u0642\u0635\u0649 \u062d\u062f."),
                FileUtils.pair("This file can't be read.", "\u0644\u0627 \u064a\u0645\u0643\u0646 \u0642\u0631\u0627\u0621\u0629 \u0647\u0630\u0627 \u0627\u0644\u0645\u0644\u0641."),
                FileUtils.pair("Folders have no single fingerprint. Try ZIP first.", "\u0644\u064a\u0633 \u0644\u0644\u0645\u062c\u0644\u062f\u0627\u062a \u0628\u0635\u0645\u0629 \u0648\u0627\u062d\u062f\u0629. \u062c\u0631\u0651\u0628 ZIP \u0623\u0648\u0644\u064b\u0627."),
                FileUtils.pair("FileDial can't do that with this file.", "\u0644\u0627 \u064a\u0633\u062a\u0637\u064a\u0639 FileDial \u0641\u0639\u0644 \u0630\u0644\u0643 \u0628\u0647\u0630\u0627 \u0627\u0644\u0645\u0644\u0641."),
                FileUtils.pair("Rookie", "\u0645\u0628\u062a\u062f\u0626"),
                FileUtils.pair("Operator", "\u0645\u0634\u063a\u0651\u0644"),
                FileUtils.pair("Technician", "\u0641\u0646\u0651\u064a"),
                FileUtils.pair("Engineer", "\u0645\u0647\u0646\u062f\u0633"),
                FileUtils.pair("Architect", "\u0645\u0639\u0645\u0627\u0631\u064a"),
                FileUtils.pair("Wizard", "\u0633\u0627\u062d\u0631"),
                FileUtils.pair("Legend", "\u0623\u0633\u0637\u0648\u0631\u0629"),
                FileUtils.pair("Level %d \u00b7 %@", "\u0627\u0644\u0645\u0633\u062a\u0648\u0649 %d \u00b7 %@"),
                FileUtils.pair("XP", "\u0646\u0642\u0627\u0637 \u0627\u0644\u062e\u0628\u0631\u0629"),
                FileUtils.pair("Level up! You are now: %@", "\u0627\u0631\u062a\u0642\u064a\u062a \u0645\u0633\u062a\u0648\u0649! \u0623\u0646\u062a \u0627\u0644\u0622\u0646: %@"),
                FileUtils.pair("Files done", "\u0645\u0644\u0641\u0627\u062a \u0623\u064f\u0646\u062c\u0632\u062a"),
                FileUtils.pair("Space saved", "\u0645\u0633\u0627\u062d\u0629 \u0648\u064f\u0641\u0651\u0631\u062a"),
                FileUtils.pair("Tricks found", "\u062d\u064a\u0644 \u0627\u0643\u062a\u064f\u0634\u0641\u062a"),
                FileUtils.pair("Every new kind of conversion you find earns extra XP.", "\u0643\u0644 \u0646\u0648\u0639 \u062a\u062d\u0648\u064a\u0644 \u062c\u062f\u064a\u062f \u062a\u0643\u062a\u0634\u0641\u0647 \u064a\u0645\u0646\u062d\u0643 \u0646\u0642\u0627\u0637\u064b\u0627 \u0625\u0636\u0627\u0641\u064a\u0629."),
                FileUtils.pair("Drop a file", "\u0623\u0641\u0644\u062a \u0645\u0644\u0641\u064b\u0627"),
                FileUtils.pair("or click to choose", "\u0623\u0648 \u0627\u0646\u0642\u0631 \u0644\u0644\u0627\u062e\u062a\u064a\u0627\u0631"),
                FileUtils.pair("Drop on a slice", "\u0623\u0641\u0644\u062a\u0647 \u0639\u0644\u0649 \u0634\u0631\u064a\u062d\u0629"),
                FileUtils.pair("Copied", "\u0646\u064f\u0633\u062e"),
                FileUtils.pair("Copied to the clipboard", "\u0646\u064f\u0633\u062e \u0625\u0644\u0649 \u0627\u0644\u062d\u0627\u0641\u0638\u0629"),
                FileUtils.pair("Click to show", "\u0627\u0646\u0642\u0631 \u0644\u0644\u0639\u0631\u0636"),
                FileUtils.pair("Settings", "\u0627\u0644\u0625\u0639\u062f\u0627\u062f\u0627\u062a"),
                FileUtils.pair("Licence", "\u0627\u0644\u062a\u0631\u062e\u064a\u0635"),
                FileUtils.pair("Drag a file onto the dial, or click its middle to choose one.", "\u0627\u0633\u062d\u0628 \u0645\u0644\u0641\u064b\u0627 \u0625\u0644\u0649 \u0627\u0644\u0642\u0631\u0635\u060c \u0623\u0648 \u0627\u0646\u0642\u0631 \u0648\u0633\u0637\u0647 \u0644\u0627\u062e\u062a\u064a\u0627\u0631 \u0645\u0644\u0641."),
                FileUtils.pair("Tip: drag a file anywhere on your Mac and a small dial pops up beside it.", "\u0646\u0635\u064a\u062d\u0629: \u0627\u0633\u062d\u0628 \u0623\u064a \u0645\u0644\u0641 \u0641\u064a \u0623\u064a \u0645\u0643\u0627\u0646 \u0639\u0644\u0649 \u0627\u0644\u0645\u0627\u0643 \u0648\u0633\u064a\u0638\u0647\u0631 \u0642\u0631\u0635 \u0635\u063a\u064a\u0631 \u0628\u062c\u0627\u0646\u0628\u0647."),
                FileUtils.pair("Working\u2026", "\u062c\u0627\u0631\u064d \u0627\u0644\u0639\u0645\u0644\u2026"),
                FileUtils.pair("Go", "\u0627\u0646\u0637\u0644\u0642"),
                FileUtils.pair("Spin the dial to try something else.", "\u0623\u062f\u0631 \u0627\u0644\u0642\u0631\u0635 \u0644\u062a\u062c\u0631\u0628\u0629 \u0634\u064a\u0621 \u0622\u062e\u0631."),
                FileUtils.pair("Drag or scroll to spin  \u00b7  \u2190 \u2192 slices  \u00b7  \u2191 \u2193 rings  \u00b7  \u21a9 go", "\u0627\u0633\u062d\u0628 \u0623\u0648 \u0645\u0631\u0651\u0631 \u0644\u0644\u062a\u062f\u0648\u064a\u0631  \u00b7  \u2190 \u2192 \u0627\u0644\u0634\u0631\u0627\u0626\u062d  \u00b7  \u2191 \u2193 \u0627\u0644\u062d\u0644\u0642\u0627\u062a  \u00b7  \u21a9 \u0627\u0646\u0637\u0644\u0642"),
                FileUtils.pair("Show in Finder", "\u0625\u0638\u0647\u0627\u0631 \u0641\u064a Finder"),
                FileUtils.pair("Open", "\u0641\u062a\u062d"),
                FileUtils.pair("Free", "\u062d\u0631"),
                FileUtils.pair("Cancel", "\u0625\u0644\u063a\u0627\u0621"),
                FileUtils.pair("Pop-up dial", "\u0627\u0644\u0642\u0631\u0635 \u0627\u0644\u0645\u0646\u0628\u062b\u0642"),
                FileUtils.pair("Show a small dial when I drag a file anywhere", "\u0623\u0638\u0647\u0631 \u0642\u0631\u0635\u064b\u0627 \u0635\u063a\u064a\u0631\u064b\u0627 \u0639\u0646\u062f\u0645\u0627 \u0623\u0633\u062d\u0628 \u0645\u0644\u0641\u064b\u0627 \u0641\u064a \u0623\u064a \u0645\u0643\u0627\u0646"),
                FileUtils.pair("It pops up", "\u064a\u0638\u0647\u0631"),
                FileUtils.pair("On every file drag", "\u0645\u0639 \u0643\u0644 \u0633\u062d\u0628 \u0644\u0645\u0644\u0641"),
                FileUtils.pair("When I shake the file", "\u0639\u0646\u062f\u0645\u0627 \u0623\u0647\u0632\u0651 \u0627\u0644\u0645\u0644\u0641"),
                FileUtils.pair("While I hold \u2325 Option", "\u0623\u062b\u0646\u0627\u0621 \u0627\u0644\u0636\u063a\u0637 \u0639\u0644\u0649 \u2325 Option"),
                FileUtils.pair("New files", "\u0627\u0644\u0645\u0644\u0641\u0627\u062a \u0627\u0644\u062c\u062f\u064a\u062f\u0629"),
                FileUtils.pair("Save them", "\u0627\u062d\u0641\u0638\u0647\u0627"),
                FileUtils.pair("Next to the original", "\u0628\u062c\u0627\u0646\u0628 \u0627\u0644\u0623\u0635\u0644"),
                FileUtils.pair("In Downloads", "\u0641\u064a \u0627\u0644\u062a\u0646\u0632\u064a\u0644\u0627\u062a"),
                FileUtils.pair("General", "\u0639\u0627\u0645"),
                FileUtils.pair("Sounds", "\u0627\u0644\u0623\u0635\u0648\u0627\u062a"),
                FileUtils.pair("Open FileDial when I log in, so the pop-up dial is always ready", "\u0627\u0641\u062a\u062d FileDial \u0639\u0646\u062f \u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u062f\u062e\u0648\u0644\u060c \u0644\u064a\u0643\u0648\u0646 \u0627\u0644\u0642\u0631\u0635 \u0627\u0644\u0645\u0646\u0628\u062b\u0642 \u062c\u0627\u0647\u0632\u064b\u0627 \u062f\u0627\u0626\u0645\u064b\u0627"),
                FileUtils.pair("Language", "\u0627\u0644\u0644\u063a\u0629"),
                FileUtils.pair("Everything happens on this Mac. No files are uploaded.", "\u0643\u0644 \u0634\u064a\u0621 \u064a\u062d\u062f\u062b \u0639\u0644\u0649 \u0647\u0630\u0627 \u0627\u0644\u0645\u0627\u0643. \u0644\u0627 \u064a\u064f\u0631\u0641\u0639 \u0623\u064a \u0645\u0644\u0641."),
                FileUtils.pair("Done", "\u062a\u0645"),
                FileUtils.pair("Put on the dial", "\u0636\u0639\u0647 \u0639\u0644\u0649 \u0627\u0644\u0642\u0631\u0635"),
                FileUtils.pair("Spin, flick, drop: every file in the format you need. Everything happens on this Mac.", "\u0623\u062f\u0650\u0631\u060c \u0627\u0642\u0630\u0641\u060c \u0623\u0641\u0644\u062a: \u0643\u0644 \u0645\u0644\u0641 \u0628\u0627\u0644\u0635\u064a\u063a\u0629 \u0627\u0644\u062a\u064a \u062a\u062d\u062a\u0627\u062c\u0647\u0627. \u0643\u0644 \u0634\u064a\u0621 \u064a\u062d\u062f\u062b \u0639\u0644\u0649 \u0647\u0630\u0627 \u0627\u0644\u0645\u0627\u0643."),
                FileUtils.pair("About KBros FileDial", "\u062d\u0648\u0644 Acme FileDial"),
                FileUtils.pair("Settings\u2026", "\u0627\u0644\u0625\u0639\u062f\u0627\u062f\u0627\u062a\u2026"),
                FileUtils.pair("Hide KBros FileDial", "\u0625\u062e\u0641\u0627\u0621 Acme FileDial"),
                FileUtils.pair("Hide Others", "\u0625\u062e\u0641\u0627\u0621 \u0627\u0644\u0622\u062e\u0631\u064a\u0646"),
                FileUtils.pair("Show All", "\u0625\u0638\u0647\u0627\u0631 \u0627\u0644\u0643\u0644"),
                FileUtils.pair("Quit KBros FileDial", "\u0625\u0646\u0647\u0627\u0621 Acme FileDial"),
                FileUtils.pair("File", "\u0645\u0644\u0641"),
                FileUtils.pair("Open\u2026", "\u0641\u062a\u062d\u2026"),
                FileUtils.pair("Close", "\u0625\u063a\u0644\u0627\u0642"),
                FileUtils.pair("Edit", "\u062a\u062d\u0631\u064a\u0631"),
                FileUtils.pair("Copy", "\u0646\u0633\u062e"),
                FileUtils.pair("Paste", "\u0644\u0635\u0642"),
                FileUtils.pair("Select All", "\u062a\u062d\u062f\u064a\u062f \u0627\u0644\u0643\u0644"),
                FileUtils.pair("Window", "\u0646\u0627\u0641\u0630\u0629"),
                FileUtils.pair("Minimize", "\u062a\u0635\u063a\u064a\u0631"),
                FileUtils.pair("Zoom", "\u062a\u0643\u0628\u064a\u0631"),
                FileUtils.pair("KBros FileDial", "Acme FileDial"),
                FileUtils.pair("Open KBros FileDial", "\u0641\u062a\u062d Acme FileDial"),
                FileUtils.pair("Pop-up dial while dragging", "\u0627\u0644\u0642\u0631\u0635 \u0627\u0644\u0645\u0646\u0628\u062b\u0642 \u0623\u062b\u0646\u0627\u0621 \u0627\u0644\u0633\u062d\u0628"),
                FileUtils.pair("Pop-up dial size", "\u062d\u062c\u0645 \u0627\u0644\u0642\u0631\u0635 \u0627\u0644\u0645\u0646\u0628\u062b\u0642"),
                FileUtils.pair("Drop here for %@", "\u0623\u0641\u0644\u062a\u0647 \u0647\u0646\u0627 \u0644\u0640 %@"),
                FileUtils.pair("%@ × %@ pixels, sharp at any size.", "%@ × %@ \u0628\u0643\u0633\u0644\u060c \u062d\u0627\u062f\u0629 \u0628\u0623\u064a \u062d\u062c\u0645."),
                FileUtils.pair("%@ times the drawing's own size.", "%@ \u0623\u0636\u0639\u0627\u0641 \u062d\u062c\u0645 \u0627\u0644\u0631\u0633\u0645 \u0627\u0644\u0623\u0635\u0644\u064a."),
                FileUtils.pair("Stopped.", "\u0623\u064f\u0648\u0642\u0641."),
                FileUtils.pair("Stop the running job", "\u0625\u064a\u0642\u0627\u0641 \u0627\u0644\u0639\u0645\u0644 \u0627\u0644\u062c\u0627\u0631\u064a"),
                FileUtils.pair("Stop", "\u0625\u064a\u0642\u0627\u0641"),
                FileUtils.pair("Click to stop", "\u0627\u0646\u0642\u0631 \u0644\u0644\u0625\u064a\u0642\u0627\u0641"),
                FileUtils.pair("This file took too long to open.", "\u0627\u0633\u062a\u063a\u0631\u0642 \u0641\u062a\u062d \u0647\u0630\u0627 \u0627\u0644\u0645\u0644\u0641 \u0648\u0642\u062a\u064b\u0627 \u0637\u0648\u064a\u0644\u064b\u0627."),
                FileUtils.pair("Drop on a choice", "\u0623\u0641\u0644\u062a\u0647 \u0639\u0644\u0649 \u0627\u062e\u062a\u064a\u0627\u0631"),
                FileUtils.pair("Let go to make it", "\u0627\u062a\u0631\u0643 \u0627\u0644\u0645\u0644\u0641 \u0644\u0644\u062a\u0646\u0641\u064a\u0630"),
                FileUtils.pair("Rest here to go back", "\u062a\u0648\u0642\u0651\u0641 \u0647\u0646\u0627 \u0644\u0644\u0631\u062c\u0648\u0639"),
                FileUtils.pair("Hold for quality choices", "\u0627\u0646\u062a\u0638\u0631 \u0644\u0627\u062e\u062a\u064a\u0627\u0631 \u0627\u0644\u062c\u0648\u062f\u0629"),
                FileUtils.pair("100 dpi, smallest.", "\u200f100 \u0646\u0642\u0637\u0629/\u0628\u0648\u0635\u0629\u060c \u0627\u0644\u0623\u0635\u063a\u0631."),
                FileUtils.pair("1080p.", "\u200f1080p."),
                FileUtils.pair("200 dpi, for screens.", "\u200f200 \u0646\u0642\u0637\u0629/\u0628\u0648\u0635\u0629\u060c \u0644\u0644\u0634\u0627\u0634\u0627\u062a."),
                FileUtils.pair("300 dpi, for print.", "\u200f300 \u0646\u0642\u0637\u0629/\u0628\u0648\u0635\u0629\u060c \u0644\u0644\u0637\u0628\u0627\u0639\u0629."),
                FileUtils.pair("320 pixels wide, 10 a second.", "\u0639\u0631\u0636 320 \u0628\u0643\u0633\u0644\u060c 10 \u0635\u0648\u0631 \u0641\u064a \u0627\u0644\u062b\u0627\u0646\u064a\u0629."),
                FileUtils.pair("480 pixels wide, 12 a second.", "\u0639\u0631\u0636 480 \u0628\u0643\u0633\u0644\u060c 12 \u0635\u0648\u0631\u0629 \u0641\u064a \u0627\u0644\u062b\u0627\u0646\u064a\u0629."),
                FileUtils.pair("640 pixels wide, 15 pictures a second.", "\u0639\u0631\u0636 640 \u0628\u0643\u0633\u0644\u060c 15 \u0635\u0648\u0631\u0629 \u0641\u064a \u0627\u0644\u062b\u0627\u0646\u064a\u0629."),
                FileUtils.pair("720p, smallest.", "\u200f720p\u060c \u0627\u0644\u0623\u0635\u063a\u0631."),
                FileUtils.pair("Balanced quality and size.", "\u062a\u0648\u0627\u0632\u0646 \u0628\u064a\u0646 \u0627\u0644\u062c\u0648\u062f\u0629 \u0648\u0627\u0644\u062d\u062c\u0645."),
                FileUtils.pair("Best quality pictures inside.", "\u0623\u0641\u0636\u0644 \u062c\u0648\u062f\u0629 \u0644\u0644\u0635\u0648\u0631 \u0628\u062f\u0627\u062e\u0644\u0647."),
                FileUtils.pair("Best quality, full size.", "\u0623\u0641\u0636\u0644 \u062c\u0648\u062f\u0629\u060c \u0628\u0627\u0644\u062d\u062c\u0645 \u0627\u0644\u0643\u0627\u0645\u0644."),
                FileUtils.pair("Everything as it is.", "\u0643\u0644 \u0634\u064a\u0621 \u0643\u0645\u0627 \u0647\u0648."),
                FileUtils.pair("Full size (drawings: 4096 pixels).", "\u0627\u0644\u062d\u062c\u0645 \u0627\u0644\u0643\u0627\u0645\u0644 (\u0627\u0644\u0631\u0633\u0648\u0645\u0627\u062a: 4096 \u0628\u0643\u0633\u0644)."),
                FileUtils.pair("HQ", "\u0639\u0627\u0644\u064a\u0629"),
                FileUtils.pair("LQ", "\u0645\u0646\u062e\u0641\u0636\u0629"),
                FileUtils.pair("MQ", "\u0645\u062a\u0648\u0633\u0637\u0629"),
                FileUtils.pair("Pictures inside made lighter.", "\u0627\u0644\u0635\u0648\u0631 \u0628\u062f\u0627\u062e\u0644\u0647 \u0623\u062e\u0641."),
                FileUtils.pair("Smaller file, full size.", "\u0645\u0644\u0641 \u0623\u0635\u063a\u0631\u060c \u0628\u0627\u0644\u062d\u062c\u0645 \u0627\u0644\u0643\u0627\u0645\u0644."),
                FileUtils.pair("Smallest PDF, for screens.", "\u0623\u0635\u063a\u0631 \u0645\u0644\u0641 PDF\u060c \u0644\u0644\u0634\u0627\u0634\u0627\u062a."),
                FileUtils.pair("Smallest PDF.", "\u0623\u0635\u063a\u0631 \u0645\u0644\u0641 PDF."),
                FileUtils.pair("Smallest file, up to 1600 pixels.", "\u0623\u0635\u063a\u0631 \u0645\u0644\u0641\u060c \u062d\u062a\u0649 1600 \u0628\u0643\u0633\u0644."),
                FileUtils.pair("The best the video has.", "\u0623\u0641\u0636\u0644 \u0645\u0627 \u0641\u064a \u0627\u0644\u0641\u064a\u062f\u064a\u0648."),
                FileUtils.pair("Up to 1024 pixels.", "\u062d\u062a\u0649 1024 \u0628\u0643\u0633\u0644."),
                FileUtils.pair("Up to 2048 pixels.", "\u062d\u062a\u0649 2048 \u0628\u0643\u0633\u0644."),
                FileUtils.pair("from another app", "\u0645\u0646 \u062a\u0637\u0628\u064a\u0642 \u0622\u062e\u0631"),
                FileUtils.pair("A Keynote presentation (uses Keynote on this Mac).", "\u0639\u0631\u0636 Keynote (\u064a\u0633\u062a\u062e\u062f\u0645 Keynote \u0639\u0644\u0649 \u0647\u0630\u0627 \u0627\u0644\u0645\u0627\u0643)."),
                FileUtils.pair("A PDF of every sheet, made by FileDial itself.", "\u0645\u0644\u0641 PDF \u0644\u0643\u0644 \u0627\u0644\u0623\u0648\u0631\u0627\u0642\u060c \u064a\u0635\u0646\u0639\u0647 FileDial \u0628\u0646\u0641\u0633\u0647."),
                FileUtils.pair("A PDF of every slide, made by FileDial itself.", "\u0645\u0644\u0641 PDF \u0644\u0643\u0644 \u0627\u0644\u0634\u0631\u0627\u0626\u062d\u060c \u064a\u0635\u0646\u0639\u0647 FileDial \u0628\u0646\u0641\u0633\u0647."),
                FileUtils.pair("A PowerPoint presentation (uses PowerPoint or Keynote on this Mac).", "\u0639\u0631\u0636 PowerPoint (\u064a\u0633\u062a\u062e\u062f\u0645 PowerPoint \u0623\u0648 Keynote \u0639\u0644\u0649 \u0647\u0630\u0627 \u0627\u0644\u0645\u0627\u0643)."),
                FileUtils.pair("An Excel workbook (uses Excel or Numbers on this Mac).", "\u0645\u0635\u0646\u0641 Excel (\u064a\u0633\u062a\u062e\u062f\u0645 Excel \u0623\u0648 Numbers \u0639\u0644\u0649 \u0647\u0630\u0627 \u0627\u0644\u0645\u0627\u0643)."),
                FileUtils.pair("Changing this format needs %@ on this Mac. PDF and pictures work without it.", "\u062a\u063a\u064a\u064a\u0631 \u0647\u0630\u0647 \u0627\u0644\u0635\u064a\u063a\u0629 \u064a\u062d\u062a\u0627\u062c %@ \u0639\u0644\u0649 \u0647\u0630\u0627 \u0627\u0644\u0645\u0627\u0643. \u0645\u0644\u0641\u0627\u062a PDF \u0648\u0627\u0644\u0635\u0648\u0631 \u062a\u0639\u0645\u0644 \u0628\u062f\u0648\u0646\u0647."),
                FileUtils.pair("Choose files\u2026", "\u0627\u062e\u062a\u0631 \u0645\u0644\u0641\u0627\u062a\u2026"),
                FileUtils.pair("Colors", "\u0627\u0644\u0623\u0644\u0648\u0627\u0646"),
                FileUtils.pair("Cut out", "\u0642\u0635 \u0627\u0644\u062e\u0644\u0641\u064a\u0629"),
                FileUtils.pair("Cuts out the subject onto a clear background (PNG).", "\u064a\u0642\u0635 \u0627\u0644\u0639\u0646\u0635\u0631 \u0627\u0644\u0631\u0626\u064a\u0633\u064a \u0639\u0644\u0649 \u062e\u0644\u0641\u064a\u0629 \u0634\u0641\u0627\u0641\u0629 (PNG)."),
                FileUtils.pair("Extract", "\u0627\u0633\u062a\u062e\u0631\u0627\u062c"),
                FileUtils.pair("No clear subject was found in this picture.", "\u0644\u0645 \u064a\u064f\u0639\u062b\u0631 \u0639\u0644\u0649 \u0639\u0646\u0635\u0631 \u0648\u0627\u0636\u062d \u0641\u064a \u0647\u0630\u0647 \u0627\u0644\u0635\u0648\u0631\u0629."),
                FileUtils.pair("Size", "\u0627\u0644\u062d\u062c\u0645"),
                FileUtils.pair("The picture's main colours, as a swatch card and hex codes.", "\u0623\u0644\u0648\u0627\u0646 \u0627\u0644\u0635\u0648\u0631\u0629 \u0627\u0644\u0631\u0626\u064a\u0633\u064a\u0629\u060c \u0643\u0628\u0637\u0627\u0642\u0629 \u0623\u0644\u0648\u0627\u0646 \u0648\u0631\u0645\u0648\u0632 Hex."),
                FileUtils.pair("The same files, as a ZIP every computer opens.", "\u0627\u0644\u0645\u0644\u0641\u0627\u062a \u0646\u0641\u0633\u0647\u0627 \u0628\u0635\u064a\u063a\u0629 ZIP \u064a\u0641\u062a\u062d\u0647\u0627 \u0623\u064a \u0643\u0645\u0628\u064a\u0648\u062a\u0631."),
                FileUtils.pair("This Mac couldn't find the subject in this picture.", "\u0644\u0645 \u064a\u062a\u0645\u0643\u0646 \u0647\u0630\u0627 \u0627\u0644\u0645\u0627\u0643 \u0645\u0646 \u0625\u064a\u062c\u0627\u062f \u0627\u0644\u0639\u0646\u0635\u0631 \u0641\u064a \u0647\u0630\u0647 \u0627\u0644\u0635\u0648\u0631\u0629."),
                FileUtils.pair("This archive can't be opened (it may be damaged or locked with a password).", "\u0644\u0627 \u064a\u0645\u0643\u0646 \u0641\u062a\u062d \u0647\u0630\u0627 \u0627\u0644\u0623\u0631\u0634\u064a\u0641 (\u0642\u062f \u064a\u0643\u0648\u0646 \u062a\u0627\u0644\u0641\u064b\u0627 \u0623\u0648 \u0645\u0642\u0641\u0644\u064b\u0627 \u0628\u0643\u0644\u0645\u0629 \u0633\u0631)."),
                FileUtils.pair("This archive is empty.", "\u0647\u0630\u0627 \u0627\u0644\u0623\u0631\u0634\u064a\u0641 \u0641\u0627\u0631\u063a."),
                FileUtils.pair("Tip: drag a file anywhere on your Mac and a small dial pops up beside it. FileDial stays in the menu bar.", "\u0646\u0635\u064a\u062d\u0629: \u0627\u0633\u062d\u0628 \u0623\u064a \u0645\u0644\u0641 \u0641\u064a \u0623\u064a \u0645\u0643\u0627\u0646 \u0639\u0644\u0649 \u0627\u0644\u0645\u0627\u0643 \u0648\u0633\u064a\u0638\u0647\u0631 \u0642\u0631\u0635 \u0635\u063a\u064a\u0631 \u0628\u062c\u0627\u0646\u0628\u0647. \u064a\u0628\u0642\u0649 FileDial \u0641\u064a \u0634\u0631\u064a\u0637 \u0627\u0644\u0642\u0648\u0627\u0626\u0645."),
                FileUtils.pair("Unpacks everything into a folder.", "\u064a\u0641\u0643 \u0643\u0644 \u0634\u064a\u0621 \u0641\u064a \u0645\u062c\u0644\u062f."),
                FileUtils.pair("colors", "\u0623\u0644\u0648\u0627\u0646"),
                FileUtils.pair("macOS couldn't read the pages of this file.", "\u0644\u0645 \u064a\u062a\u0645\u0643\u0646 macOS \u0645\u0646 \u0642\u0631\u0627\u0621\u0629 \u0635\u0641\u062d\u0627\u062a \u0647\u0630\u0627 \u0627\u0644\u0645\u0644\u0641."),
                FileUtils.pair("no background", "\u0628\u0644\u0627 \u062e\u0644\u0641\u064a\u0629"),
                FileUtils.pair(" or ", " \u0623\u0648 "),
                FileUtils.pair("%@ did not make the file.", "\u0644\u0645 \u064a\u064f\u0646\u0634\u0626 %@ \u0627\u0644\u0645\u0644\u0641."),
                FileUtils.pair("%@ stopped responding. It may be showing a message that needs an answer.", "\u062a\u0648\u0642\u0641 %@ \u0639\u0646 \u0627\u0644\u0627\u0633\u062a\u062c\u0627\u0628\u0629. \u0631\u0628\u0645\u0627 \u064a\u0639\u0631\u0636 \u0631\u0633\u0627\u0644\u0629 \u062a\u062d\u062a\u0627\u062c \u0625\u0644\u0649 \u0631\u062f."),
                FileUtils.pair("A Keynote presentation (uses Keynote).", "\u0639\u0631\u0636 Keynote (\u064a\u0633\u062a\u062e\u062f\u0645 Keynote)."),
                FileUtils.pair("A PDF of every slide (uses PowerPoint or Keynote).", "\u0645\u0644\u0641 PDF \u0644\u0643\u0644 \u0627\u0644\u0634\u0631\u0627\u0626\u062d (\u064a\u0633\u062a\u062e\u062f\u0645 PowerPoint \u0623\u0648 Keynote)."),
                FileUtils.pair("A PDF of the workbook (uses Excel or Numbers).", "\u0645\u0644\u0641 PDF \u0644\u0644\u0645\u0635\u0646\u0641 (\u064a\u0633\u062a\u062e\u062f\u0645 Excel \u0623\u0648 Numbers)."),
                FileUtils.pair("A PowerPoint presentation.", "\u0639\u0631\u0636 PowerPoint."),
                FileUtils.pair("A picture of every slide.", "\u0635\u0648\u0631\u0629 \u0644\u0643\u0644 \u0634\u0631\u064a\u062d\u0629."),
                FileUtils.pair("A sharp picture of every slide.", "\u0635\u0648\u0631\u0629 \u0648\u0627\u0636\u062d\u0629 \u0644\u0643\u0644 \u0634\u0631\u064a\u062d\u0629."),
                FileUtils.pair("An Excel workbook.", "\u0645\u0635\u0646\u0641 Excel."),
                FileUtils.pair("CSV is read straight from .xlsx files. Turn this one into XLSX first (outer ring).", "\u064a\u064f\u0642\u0631\u0623 CSV \u0645\u0628\u0627\u0634\u0631\u0629 \u0645\u0646 \u0645\u0644\u0641\u0627\u062a \u200e.xlsx\u200e. \u062d\u0648\u0651\u0644 \u0647\u0630\u0627 \u0627\u0644\u0645\u0644\u0641 \u0625\u0644\u0649 XLSX \u0623\u0648\u0644\u064b\u0627 (\u0627\u0644\u062d\u0644\u0642\u0629 \u0627\u0644\u062e\u0627\u0631\u062c\u064a\u0629)."),
                FileUtils.pair("Every sheet as a CSV table (Arabic stays readable).", "\u0643\u0644 \u0648\u0631\u0642\u0629 \u0643\u062c\u062f\u0648\u0644 CSV (\u064a\u0628\u0642\u0649 \u0627\u0644\u0639\u0631\u0628\u064a \u0645\u0642\u0631\u0648\u0621\u064b\u0627)."),
                FileUtils.pair("Every slide's words, as plain text.", "\u0643\u0644\u0645\u0627\u062a \u0643\u0644 \u0634\u0631\u064a\u062d\u0629\u060c \u0643\u0646\u0635 \u0639\u0627\u062f\u064a."),
                FileUtils.pair("FileDial isn't allowed to use %@ yet. Turn it on in System Settings \u203a Privacy & Security \u203a Automation \u203a KBros FileDial.", "\u0644\u0645 \u064a\u064f\u0633\u0645\u062d \u0644\u0640 FileDial \u0628\u0627\u0633\u062a\u062e\u062f\u0627\u0645 %@ \u0628\u0639\u062f. \u0641\u0639\u0651\u0644\u0647 \u0645\u0646 \u0625\u0639\u062f\u0627\u062f\u0627\u062a \u0627\u0644\u0646\u0638\u0627\u0645 \u203a \u0627\u0644\u062e\u0635\u0648\u0635\u064a\u0629 \u0648\u0627\u0644\u0623\u0645\u0646 \u203a \u0627\u0644\u0623\u062a\u0645\u062a\u0629 \u203a Acme FileDial."),
                FileUtils.pair("For this, FileDial uses %@ on this Mac, and it isn't installed. Keynote and Numbers are free on the App Store.", "\u0644\u0647\u0630\u0627 \u064a\u0633\u062a\u062e\u062f\u0645 FileDial \u200f%@ \u0639\u0644\u0649 \u0647\u0630\u0627 \u0627\u0644\u0645\u0627\u0643\u060c \u0648\u0647\u0648 \u063a\u064a\u0631 \u0645\u062b\u0628\u0651\u062a. Keynote \u0648Numbers \u0645\u062c\u0627\u0646\u064a\u0627\u0646 \u0641\u064a App Store."),
                FileUtils.pair("Media", "\u0627\u0644\u0648\u0633\u0627\u0626\u0637"),
                FileUtils.pair("No sheets were found in this file.", "\u0644\u0645 \u064a\u064f\u0639\u062b\u0631 \u0639\u0644\u0649 \u0623\u0648\u0631\u0627\u0642 \u0641\u064a \u0647\u0630\u0627 \u0627\u0644\u0645\u0644\u0641."),
                FileUtils.pair("No words were found on these slides.", "\u0644\u0645 \u064a\u064f\u0639\u062b\u0631 \u0639\u0644\u0649 \u0643\u0644\u0645\u0627\u062a \u0641\u064a \u0647\u0630\u0647 \u0627\u0644\u0634\u0631\u0627\u0626\u062d."),
                FileUtils.pair("Only Office and iWork files carry pictures inside them.", "\u0645\u0644\u0641\u0627\u062a Office \u0648iWork \u0641\u0642\u0637 \u062a\u062d\u0645\u0644 \u0635\u0648\u0631\u064b\u0627 \u0628\u062f\u0627\u062e\u0644\u0647\u0627."),
                FileUtils.pair("Saves every picture, video and sound inside it.", "\u064a\u062d\u0641\u0638 \u0643\u0644 \u0635\u0648\u0631\u0629 \u0648\u0641\u064a\u062f\u064a\u0648 \u0648\u0635\u0648\u062a \u0628\u062f\u0627\u062e\u0644\u0647."),
                FileUtils.pair("Slide %d", "\u0627\u0644\u0634\u0631\u064a\u062d\u0629 %d"),
                FileUtils.pair("There are no pictures, videos or sounds inside this file.", "\u0644\u0627 \u062a\u0648\u062c\u062f \u0635\u0648\u0631 \u0623\u0648 \u0641\u064a\u062f\u064a\u0648\u0647\u0627\u062a \u0623\u0648 \u0623\u0635\u0648\u0627\u062a \u062f\u0627\u062e\u0644 \u0647\u0630\u0627 \u0627\u0644\u0645\u0644\u0641."),
                FileUtils.pair("These sheets are empty.", "\u0647\u0630\u0647 \u0627\u0644\u0623\u0648\u0631\u0627\u0642 \u0641\u0627\u0631\u063a\u0629."),
                FileUtils.pair("This file can't be opened directly. Try PDF instead.", "\u0644\u0627 \u064a\u0645\u0643\u0646 \u0641\u062a\u062d \u0647\u0630\u0627 \u0627\u0644\u0645\u0644\u0641 \u0645\u0628\u0627\u0634\u0631\u0629. \u062c\u0631\u0651\u0628 PDF \u0628\u062f\u0644\u064b\u0627 \u0645\u0646 \u0630\u0644\u0643."),
                FileUtils.pair("Words can be read straight from PowerPoint (.pptx) files. Try PDF, then OCR.", "\u062a\u064f\u0642\u0631\u0623 \u0627\u0644\u0643\u0644\u0645\u0627\u062a \u0645\u0628\u0627\u0634\u0631\u0629 \u0645\u0646 \u0645\u0644\u0641\u0627\u062a PowerPoint \u200f(\u200e.pptx\u200e). \u062c\u0631\u0651\u0628 PDF \u062b\u0645 OCR."),
                FileUtils.pair("media", "\u0648\u0633\u0627\u0626\u0637"),
                FileUtils.pair("Clears a plain background around the subject (PNG).", "\u064a\u0632\u064a\u0644 \u0627\u0644\u062e\u0644\u0641\u064a\u0629 \u0627\u0644\u0633\u0627\u062f\u0629 \u062d\u0648\u0644 \u0627\u0644\u0639\u0646\u0635\u0631 (PNG)."),
                FileUtils.pair("This picture has no plain background to clear.", "\u0644\u0627 \u062a\u0648\u062c\u062f \u0641\u064a \u0647\u0630\u0647 \u0627\u0644\u0635\u0648\u0631\u0629 \u062e\u0644\u0641\u064a\u0629 \u0633\u0627\u062f\u0629 \u0644\u0625\u0632\u0627\u0644\u062a\u0647\u0627."),
                FileUtils.pair("Saved in Downloads \u203a FileDial", "\u062d\u064f\u0641\u0638 \u0641\u064a \u0627\u0644\u062a\u0646\u0632\u064a\u0644\u0627\u062a \u203a FileDial"),
                FileUtils.pair("Share", "\u0645\u0634\u0627\u0631\u0643\u0629"),
                FileUtils.pair("Tap a slice, or spin and tap the middle.", "\u0627\u0646\u0642\u0631 \u0634\u0631\u064a\u062d\u0629\u060c \u0623\u0648 \u0623\u062f\u0631 \u0627\u0644\u0642\u0631\u0635 \u0648\u0627\u0646\u0642\u0631 \u0627\u0644\u0648\u0633\u0637."),
                FileUtils.pair("Hold a slice for quality choices", "\u0627\u0636\u063a\u0637 \u0645\u0637\u0648\u0644\u064b\u0627 \u0639\u0644\u0649 \u0634\u0631\u064a\u062d\u0629 \u0644\u0627\u062e\u062a\u064a\u0627\u0631 \u0627\u0644\u062c\u0648\u062f\u0629"),
                FileUtils.pair("Hold for choices", "\u0627\u0636\u063a\u0637 \u0645\u0637\u0648\u0644\u064b\u0627 \u0644\u0644\u062e\u064a\u0627\u0631\u0627\u062a"),
                FileUtils.pair("Tap a choice, or the middle to go back", "\u0627\u0646\u0642\u0631 \u0627\u062e\u062a\u064a\u0627\u0631\u064b\u0627\u060c \u0623\u0648 \u0627\u0644\u0648\u0633\u0637 \u0644\u0644\u0631\u062c\u0648\u0639"),
                FileUtils.pair("Back", "\u0631\u062c\u0648\u0639"),
                FileUtils.pair("Choose a file", "\u0627\u062e\u062a\u0631 \u0645\u0644\u0641\u064b\u0627"),
                FileUtils.pair("Share a file to FileDial, or tap the middle to choose one.", "\u0634\u0627\u0631\u0643 \u0645\u0644\u0641\u064b\u0627 \u0645\u0639 FileDial\u060c \u0623\u0648 \u0627\u0646\u0642\u0631 \u0627\u0644\u0648\u0633\u0637 \u0644\u0627\u062e\u062a\u064a\u0627\u0631 \u0645\u0644\u0641."),
                FileUtils.pair("Opening\u2026", "\u062c\u0627\u0631\u064d \u0627\u0644\u0641\u062a\u062d\u2026"),
                FileUtils.pair("Done!", "\u062a\u0645!"),
                FileUtils.pair("Calm animations", "\u062d\u0631\u0643\u0629 \u0647\u0627\u062f\u0626\u0629"),
                FileUtils.pair("Follow the phone", "\u062d\u0633\u0628 \u0627\u0644\u0647\u0627\u062a\u0641"),
                FileUtils.pair("Always", "\u062f\u0627\u0626\u0645\u064b\u0627"),
                FileUtils.pair("Theme", "\u0627\u0644\u0645\u0638\u0647\u0631"),
                FileUtils.pair("Light theme", "\u0641\u0627\u062a\u062d"),
                FileUtils.pair("Dark theme", "\u062f\u0627\u0643\u0646"),
                FileUtils.pair("Haptics", "\u0627\u0644\u0627\u0647\u062a\u0632\u0627\u0632"),
                FileUtils.pair("Everything happens on this phone. No files are uploaded.", "\u0643\u0644 \u0634\u064a\u0621 \u064a\u062d\u062f\u062b \u0639\u0644\u0649 \u0647\u0630\u0627 \u0627\u0644\u0647\u0627\u062a\u0641. \u0644\u0627 \u064a\u064f\u0631\u0641\u0639 \u0623\u064a \u0645\u0644\u0641."),
                FileUtils.pair("Spin, flick, tap: every file in the format you need.", "\u0623\u062f\u0650\u0631\u060c \u0627\u0642\u0630\u0641\u060c \u0627\u0646\u0642\u0631: \u0643\u0644 \u0645\u0644\u0641 \u0628\u0627\u0644\u0635\u064a\u063a\u0629 \u0627\u0644\u062a\u064a \u062a\u062d\u062a\u0627\u062c\u0647\u0627."),
                FileUtils.pair("Formats", "\u0627\u0644\u0635\u064a\u063a"),
                FileUtils.pair("Tools", "\u0627\u0644\u0623\u062f\u0648\u0627\u062a"),
                FileUtils.pair("Android can't make that format from this file.", "\u0644\u0627 \u064a\u0633\u062a\u0637\u064a\u0639 \u0623\u0646\u062f\u0631\u0648\u064a\u062f \u0625\u0646\u0634\u0627\u0621 \u0647\u0630\u0647 \u0627\u0644\u0635\u064a\u063a\u0629 \u0645\u0646 \u0647\u0630\u0627 \u0627\u0644\u0645\u0644\u0641."),
                FileUtils.pair("This phone can't make HEIC pictures.", "\u0644\u0627 \u064a\u0633\u062a\u0637\u064a\u0639 \u0647\u0630\u0627 \u0627\u0644\u0647\u0627\u062a\u0641 \u0625\u0646\u0634\u0627\u0621 \u0635\u0648\u0631 HEIC."),
                FileUtils.pair("No voice on this phone could read this document.", "\u0644\u0645 \u064a\u062a\u0645\u0643\u0646 \u0623\u064a \u0635\u0648\u062a \u0639\u0644\u0649 \u0647\u0630\u0627 \u0627\u0644\u0647\u0627\u062a\u0641 \u0645\u0646 \u0642\u0631\u0627\u0621\u0629 \u0647\u0630\u0627 \u0627\u0644\u0645\u0633\u062a\u0646\u062f."),
                FileUtils.pair("This took too long, so it was stopped.", "\u0627\u0633\u062a\u063a\u0631\u0642 \u0647\u0630\u0627 \u0648\u0642\u062a\u064b\u0627 \u0637\u0648\u064a\u0644\u064b\u0627\u060c \u0641\u0623\u064f\u0648\u0642\u0641."),
                FileUtils.pair("The shared file could not be opened.", "\u062a\u0639\u0630\u0651\u0631 \u0641\u062a\u062d \u0627\u0644\u0645\u0644\u0641 \u0627\u0644\u0645\u064f\u0634\u0627\u0631\u0643."),
                FileUtils.pair("Drag the corners, then tap Crop.", "\u0627\u0633\u062d\u0628 \u0627\u0644\u0632\u0648\u0627\u064a\u0627 \u062b\u0645 \u0627\u0646\u0642\u0631 \u0642\u0635."),
                FileUtils.pair("+%d XP", "+%d \u0646\u0642\u0637\u0629"),
                FileUtils.pair("Choose another file", "\u0627\u062e\u062a\u0631 \u0645\u0644\u0641\u064b\u0627 \u0622\u062e\u0631"),
                FileUtils.pair("Up to 1080p.", "\u062d\u062a\u0649 1080p."),
                FileUtils.pair("Up to 720p, smallest.", "\u062d\u062a\u0649 720p\u060c \u0627\u0644\u0623\u0635\u063a\u0631."),
                FileUtils.pair("Android can't remove the location from this kind of picture. Make it a JPG first.", "\u0644\u0627 \u064a\u0633\u062a\u0637\u064a\u0639 \u0623\u0646\u062f\u0631\u0648\u064a\u062f \u062d\u0630\u0641 \u0627\u0644\u0645\u0648\u0642\u0639 \u0645\u0646 \u0647\u0630\u0627 \u0627\u0644\u0646\u0648\u0639 \u0645\u0646 \u0627\u0644\u0635\u0648\u0631. \u062d\u0648\u0651\u0644\u0647\u0627 \u0625\u0644\u0649 JPG \u0623\u0648\u0644\u064b\u0627."),
                FileUtils.pair("This archive can't be opened on a phone (RAR, ISO and CAB need a computer).", "\u0644\u0627 \u064a\u0645\u0643\u0646 \u0641\u062a\u062d \u0647\u0630\u0627 \u0627\u0644\u0623\u0631\u0634\u064a\u0641 \u0639\u0644\u0649 \u0627\u0644\u0647\u0627\u062a\u0641 (RAR \u0648ISO \u0648CAB \u062a\u062d\u062a\u0627\u062c \u0625\u0644\u0649 \u0643\u0645\u0628\u064a\u0648\u062a\u0631)."),
                FileUtils.pair("This archive is too big to unpack on the phone.", "\u0647\u0630\u0627 \u0627\u0644\u0623\u0631\u0634\u064a\u0641 \u0623\u0643\u0628\u0631 \u0645\u0646 \u0623\u0646 \u064a\u064f\u0641\u0643 \u0639\u0644\u0649 \u0627\u0644\u0647\u0627\u062a\u0641."),
                FileUtils.pair("An OpenDocument text file.", "\u0645\u0644\u0641 \u0646\u0635\u064a \u0628\u0635\u064a\u063a\u0629 OpenDocument."),
                FileUtils.pair("Results go to Downloads \u203a FileDial.", "\u062a\u064f\u062d\u0641\u0638 \u0627\u0644\u0646\u062a\u0627\u0626\u062c \u0641\u064a \u0627\u0644\u062a\u0646\u0632\u064a\u0644\u0627\u062a \u203a FileDial."),
                FileUtils.pair("Opens from Share and Open with in any app.", "\u064a\u0641\u062a\u062d \u0645\u0646 \u00ab\u0645\u0634\u0627\u0631\u0643\u0629\u00bb \u0648\u00ab\u0641\u062a\u062d \u0628\u0627\u0633\u062a\u062e\u062f\u0627\u0645\u00bb \u0641\u064a \u0623\u064a \u062a\u0637\u0628\u064a\u0642."),
                FileUtils.pair("Statistics", "\u0627\u0644\u0625\u062d\u0635\u0627\u0621\u0627\u062a"),
                FileUtils.pair("Version %@", "\u0627\u0644\u0625\u0635\u062f\u0627\u0631 %@"),
                FileUtils.pair("Shared text", "\u0646\u0635 \u0645\u064f\u0634\u0627\u0631\u0643"),
                FileUtils.pair("page", "\u0635\u0641\u062d\u0629"),
                FileUtils.pair("Opening the shared file\u2026", "\u062c\u0627\u0631\u064d \u0641\u062a\u062d \u0627\u0644\u0645\u0644\u0641 \u0627\u0644\u0645\u064f\u0634\u0627\u0631\u0643\u2026"),
                FileUtils.pair("%d of %d", "%d \u0645\u0646 %d"),
                FileUtils.pair("Copied the fingerprint", "\u0646\u064f\u0633\u062e\u062a \u0627\u0644\u0628\u0635\u0645\u0629"),
                FileUtils.pair("Sound only, uncompressed.", "\u0627\u0644\u0635\u0648\u062a \u0641\u0642\u0637\u060c \u062f\u0648\u0646 \u0636\u063a\u0637."),
                FileUtils.pair("This sound can't be made into that format.", "\u0644\u0627 \u064a\u0645\u0643\u0646 \u062a\u062d\u0648\u064a\u0644 \u0647\u0630\u0627 \u0627\u0644\u0635\u0648\u062a \u0625\u0644\u0649 \u0647\u0630\u0647 \u0627\u0644\u0635\u064a\u063a\u0629."),
                FileUtils.pair("Nothing to do.", "\u0644\u0627 \u0634\u064a\u0621 \u0644\u0644\u0642\u064a\u0627\u0645 \u0628\u0647."),
                FileUtils.pair("Self-test", "\u0627\u0644\u0627\u062e\u062a\u0628\u0627\u0631 \u0627\u0644\u0630\u0627\u062a\u064a"),
                FileUtils.pair("Words can be read straight from PowerPoint (.pptx) files.", "\u062a\u064f\u0642\u0631\u0623 \u0627\u0644\u0643\u0644\u0645\u0627\u062a \u0645\u0628\u0627\u0634\u0631\u0629 \u0645\u0646 \u0645\u0644\u0641\u0627\u062a PowerPoint \u200f(\u200e.pptx\u200e)."),
                FileUtils.pair("sheet", "\u0648\u0631\u0642\u0629")
        };
        // The map is created empty with an initial capacity worked out by MapUtils.mapCapacity
        // from the number 308, so it is sized before any insertion happens. The capacity only
        // affects how often the table rehashes while it fills. Adding or removing entries in the
        // array above still works if this number is not updated.
        HashMap map = new HashMap<>(MapUtils.mapCapacity(308));
        // MapsKt.putAll from the Kotlin standard library copies each Pair in array order, taking
        // the first element as the key and the second as the value. If the same English key
        // appeared twice in the array, the later pair would overwrite the earlier one, so the last
        // occurrence wins. The map holds the Pair contents, not the Pair objects, so the entries
        // array is no longer needed after this call.
        MapsKt.putAll(map, entries);
        // The final static field is assigned only after the map is completely filled. Class
        // initialization finishes before any static method of this class can run from other
        // classes. As a result, getTranslations() and format() never see a half-built table from
        // outside the class.
        translations = map;
    }

    /**
     * Returns the shared map itself rather than a copy, so it reflects any later changes and its
     * changes reach format(). It does not check Errors.isArabic: the caller gets the whole
     * English-to-Arabic table whichever language is active, and must look up keys exactly as
     * format() does.
     */
    public static final HashMap getTranslations() {
        // The raw HashMap type passes through unchanged, so callers get Object values and must
        // cast them to String themselves.
        return translations;
    }

    /**
     * Returns the Arabic translation when Arabic is active, then fills in the arguments;
     * "%@" placeholders are treated like "%s".
     */
    public static final String format(String args, Object... en) {
        // Despite the names, args is the English lookup key and format string, and en holds the
        // values to insert. arg holds the chosen text and, once formatted, becomes the return
        // value.
        String arg;
        // The flag is read on every call, so one format() call can return English and the next
        // Arabic if the flag changes in between. Only the chosen text depends on the flag: the
        // arguments in en are inserted exactly as passed and are never looked up in the table.
        if (Errors.isArabic) {
            // Exact-match lookup. An English string that differs in case, spacing or punctuation
            // from a key (for example "Done" against "Done!", which are separate entries) misses.
            // With the raw map, a null key is also a valid lookup and simply misses.
            String s = (String) translations.get(args);
            // A missing translation falls back to the English key. In Arabic mode an untranslated
            // string shows up in English instead of failing. For example, format("Unknown") with
            // isArabic set returns "Unknown" unchanged.
            arg = s != null ? s : args;
        } else {
            // Outside Arabic mode the key is used directly as the text. English text therefore
            // lives only at the call sites and as map keys, never as map values.
            arg = args;
        }
        // Formatting runs only when at least one argument is passed. Without arguments the text is
        // returned exactly as chosen, so "%@ px" or a literal percent sign comes back untouched,
        // with no "%@" replacement and no chance of a format exception. With arguments, every
        // percent sign in the text is read as a format specifier.
        if (en.length != 0) {
            // Locale.US fixes how numbers are written whatever the device locale is. For example,
            // %d prints ASCII digits, so format("Slide %d", 12) gives "Slide 12". The Arabic text
            // for that key gets the same "12", because the locale, not the language flag, decides
            // the digits.
            Locale locale = Locale.US;
            // Translates the "%@" placeholder style into Java's "%s", which inserts each value's
            // toString(). The Arabic values in the table keep the same placeholders as their keys.
            // For example, "%@ × %@ pixels, sharp at any size." maps to a value that starts "%@ ×
            // %@", so both become "%s × %s" before formatting. %d and other Java specifiers pass
            // through unchanged.
            String replace = StringUtils.replace(arg, "%@", "%s");
            // Takes a copy of the argument array with the same length and order. The call below
            // formats from this copy and not from the caller's varargs array.
            Object[] copyOf = Arrays.copyOf(en, en.length);
            // Placeholders are filled strictly in order. For example, format("Level %d · %@", 3,
            // "Wizard") in English becomes "Level %d · %s" and then "Level 3 · Wizard". In Arabic,
            // format("%d of %d", 2, 5) looks up the value "%d ... %d" and fills in 2 then 5.
            // String.format throws if there are more specifiers than arguments or a specifier is
            // malformed. Extra arguments are ignored.
            arg = String.format(locale, replace, Arrays.copyOf(copyOf, copyOf.length));
        }
        // Returns the translated or English text, formatted only if arguments were given. The
        // result is the key itself, the map value, or a newly formatted string.
        return arg;
    }

    // Arabic counts: own words for 1 and 2, plural noun for 3 to 10, singular accusative otherwise
    public static final String fileCountLabel(int count) {
        // The English branch uses the singular only for exactly 1. Every other value gets "files",
        // so 0 gives "0 files", 7 gives "7 files" and -1 gives "-1 files". In this branch the
        // digits always come from the int's own decimal conversion.
        if (!Errors.isArabic) return count == 1 ? "1 file" : (count + " files");
        // Count 1 returns a fixed phrase with no digit in it. This differs from the English "1
        // file", which does show the number.
        if (count == 1) return "\u0645\u0644\u0641 \u0648\u0627\u062d\u062f";
        // Count 2 also returns a single fixed word with no digit, the dual form. Callers that
        // expect the number to appear in the label must not rely on it for 1 or 2 in Arabic.
        if (count == 2) return "\u0645\u0644\u0641\u0627\u0646";
        // The range check 3 <= count < 11 takes 3 through 10 inclusive. For example, 10 lands here
        // with the plural suffix, while 11 fails the upper bound and drops to the else branch.
        // Zero and negative numbers also fail the lower bound and go to the else branch, so 0
        // gives "0" followed by the singular accusative form.
        if (3 <= count && count < 11) return count + " \u0645\u0644\u0641\u0627\u062a";
        else                          return count + " \u0645\u0644\u0641\u064b\u0627";
    }

    /**
     * Uses the same branch structure and bounds as fileCountLabel with page nouns instead. English
     * gives "1 page" or "N pages", and Arabic gives fixed phrases for 1 and 2. The plural noun
     * covers 3 to 10, and the other form covers everything else, including 0 and negatives. A
     * change to one counting rule usually needs the same change in the other method.
     */
    public static final String pageCountLabel(int count) {
        // As in the file label, only exactly 1 is singular in English, so 0 becomes "0 pages" and
        // 2 becomes "2 pages".
        if (!Errors.isArabic) return count == 1 ? "1 page" : (count + " pages");
        // For a single page, Arabic returns a fixed phrase with no number, unlike the English
        // branch just above.
        if (count == 1) return "\u0635\u0641\u062d\u0629 \u0648\u0627\u062d\u062f\u0629";
        // The dual form for two pages is one word, again without a digit.
        if (count == 2) return "\u0635\u0641\u062d\u062a\u0627\u0646";
        // Counts from 3 to 10 get the plural noun. For example, 7 gives "7" plus the plural, while
        // 11 and 100 fall to the else line and use the singular noun after the number, as does 0.
        if (3 <= count && count < 11) return count + " \u0635\u0641\u062d\u0627\u062a";
        else                          return count + " \u0635\u0641\u062d\u0629";
    }
}
