/* Stand-in for media3-transformer's Effects: the audio processors and video effects of an item; c is Effects.EMPTY. */
package S1;

import java.util.Collections;
import java.util.List;

public final class z_2 {
    public static final z_2 c = new z_2(Collections.emptyList(), Collections.emptyList());

    public final List<Object> audioProcessors;
    public final List<Object> videoEffects;

    public z_2(List<Object> audioProcessors, List<Object> videoEffects) {
        this.audioProcessors = audioProcessors;
        this.videoEffects = videoEffects;
    }
}
