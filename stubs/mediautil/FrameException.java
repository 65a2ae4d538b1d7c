/* Stand-in for media3's GlUtil.GlException (a type only); only dead code names it, nothing runs it. */
package mediautil;

public class FrameException extends Exception {
}
