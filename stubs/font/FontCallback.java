/* Stand-in for androidx.core's font-request callback (nothing runs it). */
package font;

public abstract class FontCallback {
    /** The ResourcesCompat.FontCallback the result is handed to. */
    public Object receiver;

    public abstract void notifyFailure(int reason);
}
