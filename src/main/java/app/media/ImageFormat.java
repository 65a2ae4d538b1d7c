/*
 * Declares two constants, FORMATS then TOOLS, with no fields or methods.
 */
package app.media;

public enum ImageFormat {
    FORMATS,
    TOOLS;
}
