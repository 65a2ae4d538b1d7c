/* Stand-in for the MediaMetadata holder: H is MediaMetadata.EMPTY. */
package W0;

import androidx.media3.common.MediaMetadata;

public final class H_2 {
    public static final MediaMetadata H = MediaMetadata.EMPTY;

    private H_2() {}
}
