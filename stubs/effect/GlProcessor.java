/* Stand-in for media3's DefaultVideoFrameProcessor; only dead code names it, nothing runs it. */
package effect;

import androidx.media3.common.VideoFrameProcessingException;

public class GlProcessor {
    public Listener listener;

    public interface Listener {
        void onSizeChanged(int width, int height);

        void onError(VideoFrameProcessingException error);
    }
}
