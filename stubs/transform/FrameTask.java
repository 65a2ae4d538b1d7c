/* Stand-in for a media3 Transformer frame task; only dead code names it, nothing runs it. */
package transform;

public class FrameTask {
    public Object processor;
}
