/* Stand-in for media3's MediaSource.MediaPeriodId; only dead code names it, nothing runs it. */
package source;

public class PeriodId {
    public Object periodUid;

    public boolean isAd() {
        throw new UnsupportedOperationException();
    }
}
