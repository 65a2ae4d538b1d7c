/* Stand-in for the app's GIF encoder as the dead ThumbnailContinuation names it (a type only; nothing runs it). */
package encoding;

public class FrameSink {
}
