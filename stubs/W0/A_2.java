/* Stand-in for MediaItem.LocalConfiguration: the uri and the parts the app passes (all empty but the uri). */
package W0;

import android.net.Uri;
import java.util.List;

public final class A_2 {
    public final Uri uri;
    public final String mimeType;

    public A_2(Uri uri, String mimeType, x_2 drm, List<?> streamKeys, String customCacheKey, List<?> subtitles,
            Object tag, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
    }
}
