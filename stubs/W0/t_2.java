/* Stand-in for MediaItem.ClippingConfiguration.Builder: holds the real builder (media3-common). */
package W0;

import androidx.media3.common.MediaItem;

public final class t_2 {
    public final MediaItem.ClippingConfiguration.Builder real = new MediaItem.ClippingConfiguration.Builder();
}
