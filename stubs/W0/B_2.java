/* Stand-in for the MediaItem.RequestMetadata holder: a is RequestMetadata.EMPTY. */
package W0;

import androidx.media3.common.MediaItem;

public final class B_2 {
    public static final MediaItem.RequestMetadata a = MediaItem.RequestMetadata.EMPTY;

    private B_2() {}
}
