/* Stand-in for media3's PlaylistTimeline; only dead code names it, nothing runs it. */
package player;

import media.Timeline;

public class PlaylistTimeline extends Timeline {
    public Timeline[] timelines;
}
