/* Stand-in for a media3 effect frame consumer; only dead code names it, nothing runs it. */
package effect;

import androidx.media3.common.VideoFrameProcessingException;

public class FrameConsumer {
    public Listener listener;

    public interface Listener {
        void onReady();

        void onError(VideoFrameProcessingException error);
    }
}
