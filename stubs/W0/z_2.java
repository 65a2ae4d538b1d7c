/* Stand-in for MediaItem.LiveConfiguration built from a y_2 builder. */
package W0;

import androidx.media3.common.MediaItem;

public final class z_2 {
    public final MediaItem.LiveConfiguration real;

    public z_2(y_2 builder) {
        real = builder.real.build();
    }
}
