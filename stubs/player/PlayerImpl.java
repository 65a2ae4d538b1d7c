/* Stand-in for media3's ExoPlayerImpl (nothing runs it). */
package player;

import java.util.List;
import androidx.media3.common.Timeline.Period;

public class PlayerImpl {
    public boolean playWhenReady;
    public int pendingAcks;
    public int pendingReason;
    public boolean pendingDiscontinuity;
    public PlaybackInfo playbackInfo;
    public int maskingIndex;
    public long maskingPositionMs;
    public List<SourceHolder> holders;
    public Period period;

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /**
     * Only stores the flag and ignores reason; ExoPlayerImpl also updates playback info and
     * notifies listeners.
     */
    public void updatePlayWhenReady(int command, boolean playWhenReady, int reason) {
        this.playWhenReady = playWhenReady && command != -1;
    }

    public void updatePlaybackInfo(PlaybackInfo info, int timelineChangeReason, boolean positionDiscontinuity,
            int discontinuityReason, long discontinuityWindowStartPositionUs) {
        throw new UnsupportedOperationException();
    }
}
