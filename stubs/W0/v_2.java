/* Stand-in for MediaItem.ClippingProperties built from a t_2 builder. */
package W0;

import androidx.media3.common.MediaItem;

public final class v_2 {
    public final MediaItem.ClippingConfiguration real;

    public v_2(t_2 builder) {
        real = builder.real.build();
    }
}
