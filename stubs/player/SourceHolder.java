/* Stand-in for media3's ExoPlayerImpl.MediaSourceHolderSnapshot; only dead code names it, nothing runs it. */
package player;

import media.Timeline;

public class SourceHolder {
    public Timeline timeline;
}
