/* Stand-in for media3's DefaultDrmSessionManager; only dead code names it, nothing runs it. */
package drm;

import android.os.Looper;
import java.util.Set;
import androidx.media3.common.Format;

public class SessionManager {
    public int prepareCount;
    public Looper looper;
    public Set<SessionReference> references;

    public Object acquireSession(Looper looper, Object eventDispatcher, Format format, boolean shouldReleasePreacquired) {
        throw new UnsupportedOperationException();
    }
}
