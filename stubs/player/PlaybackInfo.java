/* Stand-in for media3's PlaybackInfo; only dead code names it, nothing runs it. */
package player;

import androidx.media3.common.Timeline;
import source.PeriodId;

public class PlaybackInfo {
    public Timeline timeline;
    public PeriodId periodId;
    public long positionUs;
    public long startPositionUs;
}
