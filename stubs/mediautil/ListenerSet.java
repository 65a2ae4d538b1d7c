/* Stand-in for media3's ListenerSet; only dead code names it, nothing runs it. */
package mediautil;

import events.QueuedEvent;

public class ListenerSet {
    public void queueEvent(int eventFlag, QueuedEvent event) {
        throw new UnsupportedOperationException();
    }

    public void flushEvents() {
        throw new UnsupportedOperationException();
    }
}
