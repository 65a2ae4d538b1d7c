/* Stand-in for media3's ExportException; only dead code names it, nothing runs it. */
package transform;

public class TransformException extends Exception {
    public static Object DEFAULT;

    public final int errorCode;

    public TransformException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
