/* Stand-in for media3's SeekMap.Unseekable; only dead code names it, nothing runs it. */
package extract;

public class UnseekableMap implements SeekMap {
    private final long durationUs;

    public UnseekableMap(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }
}
