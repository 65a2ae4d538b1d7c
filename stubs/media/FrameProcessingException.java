/* Stand-in for media3's VideoFrameProcessingException; only dead code names it, nothing runs it. */
package media;

public class FrameProcessingException extends Exception {
    public FrameProcessingException(Throwable cause) {
        super(cause);
    }

    public static FrameProcessingException from(Exception cause) {
        return new FrameProcessingException(cause);
    }
}
