/* Stand-in for media3's FrameInfo; only dead code names it, nothing runs it. */
package frames;

public class FrameInfo {
    public int value;
}
