/* Stand-in for a media3 effect frame consumer; only dead code names it, nothing runs it. */
package effect;

import media.FrameProcessingException;

public class FrameConsumer {
    public Listener listener;

    public interface Listener {
        void onReady();

        void onError(FrameProcessingException error);
    }
}
