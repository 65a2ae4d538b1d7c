/* Stand-in for media3's ExoPlayerImplInternal.PlaybackInfoUpdate; only dead code names it, nothing runs it. */
package playback;

public class PlaybackUpdate {
    public int acks;
    public boolean positionDiscontinuity;
    public int discontinuityReason;
    public Object info;
}
