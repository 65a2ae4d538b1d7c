/* Stand-in for profileinstaller's Handler.createAsync helper; only dead code names it, nothing runs it. */
package startup;

import android.os.Handler;
import android.os.Looper;

public final class Handlers {
    private Handlers() {}

    public static Handler createAsync(Looper looper) {
        throw new UnsupportedOperationException();
    }
}
