/* Stand-in for media3's PlaylistTimeline; only dead code names it, nothing runs it. */
package player;

import androidx.media3.common.Timeline;

/**
 * Each override throws, unlike media3's, which reads the child timelines; inherited equals and
 * hashCode throw too.
 */
public class PlaylistTimeline extends Timeline {
    public Timeline[] timelines;

    @Override
    public int getWindowCount() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getPeriodCount() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        throw new UnsupportedOperationException();
    }
}
