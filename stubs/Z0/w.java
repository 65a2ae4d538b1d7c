/* Stand-in for media3's Clock holder: a is Clock.DEFAULT (media3-common). */
package Z0;

import androidx.media3.common.util.Clock;

public final class w {
    public static final Clock a = Clock.DEFAULT;

    private w() {}
}
