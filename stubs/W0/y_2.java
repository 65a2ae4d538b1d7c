/* Stand-in for MediaItem.LiveConfiguration.Builder: holds the real builder (media3-common). */
package W0;

import androidx.media3.common.MediaItem;

public final class y_2 {
    public final MediaItem.LiveConfiguration.Builder real = new MediaItem.LiveConfiguration.Builder();
}
