/* Stand-in for media3's Transformer video sample pipeline; only dead code names it, nothing runs it. */
package transform;

import support.Holder;

public class VideoProcessor {
    public Holder errorHolder;
}
