/* Stand-in for a media3 ListenerSet event lambda; only dead code names it, nothing runs it. */
package events;

import render.ListenerOwner;
import transform.EventData;

public class QueuedEvent {
    public final ListenerOwner owner;
    public final EventData data;

    public QueuedEvent(ListenerOwner owner, EventData data) {
        this.owner = owner;
        this.data = data;
    }
}
