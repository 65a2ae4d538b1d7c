/* Stand-in for a media3 effect frame source; only dead code names it, nothing runs it. */
package effect;

import androidx.media3.common.VideoFrameProcessingException;

public class FrameSource {
    public Listener listener;

    public interface Listener {
        void onError(VideoFrameProcessingException error);
    }
}
