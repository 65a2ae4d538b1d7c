/* Stand-in for media3's ExoPlayerImpl.MediaSourceHolderSnapshot; only dead code names it, nothing runs it. */
package player;

import androidx.media3.common.Timeline;

public class SourceHolder {
    public Timeline timeline;
}
