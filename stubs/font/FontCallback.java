/* Stand-in for androidx.core's font-request callback (nothing runs it). */
package font;

public abstract class FontCallback {
    public abstract void notifyFailure(int reason);
}
