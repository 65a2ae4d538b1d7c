/* Stand-in for a media3 ListenerSet event lambda; only dead code names it, nothing runs it. */
package events;

import androidx.media3.common.util.ListenerSet;
import render.ListenerOwner;
import transform.EventData;

public class QueuedEvent implements ListenerSet.Event<Object> {
    public final ListenerOwner owner;
    public final EventData data;

    public QueuedEvent(ListenerOwner owner, EventData data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void invoke(Object listener) {
        throw new UnsupportedOperationException();
    }
}
