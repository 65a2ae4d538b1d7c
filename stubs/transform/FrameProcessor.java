/* Stand-in for a media3 Transformer video frame processor; only dead code names it, nothing runs it. */
package transform;

import support.Holder;

public class FrameProcessor {
    public Holder errorHolder;
}
