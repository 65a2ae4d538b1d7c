/* Stand-in for media3's MimeTypes (media3-common): h normalize, e isAudio, g isVideo, d track type. */
package W0;

import androidx.media3.common.MimeTypes;

public final class K_2 {
    private K_2() {}

    public static String h(String mimeType) {
        return MimeTypes.normalizeMimeType(mimeType);
    }

    public static boolean e(String mimeType) {
        return MimeTypes.isAudio(mimeType);
    }

    public static boolean g(String mimeType) {
        return MimeTypes.isVideo(mimeType);
    }

    public static int d(String mimeType) {
        return MimeTypes.getTrackType(mimeType);
    }
}
