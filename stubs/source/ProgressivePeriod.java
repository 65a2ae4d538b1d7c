/* Stand-in for media3's ProgressiveMediaPeriod; only dead code names it, nothing runs it. */
package source;

import extract.SeekMap;
import metadata.StreamHeaders;

public class ProgressivePeriod {
    public StreamHeaders headers;
    public SeekMap seekMap;
    public long durationUs;
    public boolean lengthKnown;
    public boolean live;
    public int dataType;
    public boolean prepared;
    public Listener listener;

    public void startLoading() {
        throw new UnsupportedOperationException();
    }

    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
    }
}
