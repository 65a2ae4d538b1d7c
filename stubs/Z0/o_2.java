/* Stand-in for media3's ListenerSet: hands on to the real one (media3-common); a = add. */
package Z0;

import android.os.Looper;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;

public final class o_2 {
    public final ListenerSet<Object> real;

    public o_2(Looper looper, Clock clock, ListenerSet.IterationFinishedEvent<Object> event) {
        real = new ListenerSet<>(looper, clock, event);
    }

    public void a(Object listener) {
        real.add(listener);
    }
}
