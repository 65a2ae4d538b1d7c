/*
 * Walks a LinkedEntryMap from its head by following live next links, keeping only the entry it
 * last returned. When that entry is removed it steps back to the entry before it, so the following
 * next() lands on whatever now follows; with nothing before it, it returns to the head state and
 * rereads the map's head.
 */
package app.collections;

import java.util.Iterator;

public final class ListHeadIterator extends EntryRemovalListener implements Iterator {
    public final LinkedEntryMap map;
    public LinkedMapEntry current;
    // True until the first call to next()
    public boolean atHead;

    public ListHeadIterator(LinkedEntryMap map) {
        this.atHead = true;
        this.map = map;
    }

    @Override
    public final void onEntryRemoved(LinkedMapEntry entry) {
        if (entry == this.current) {
            LinkedMapEntry prev = this.current.prev;
            this.current = prev;
            this.atHead = prev == null;
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.atHead) {
            return this.map.head != null;
        }
        LinkedMapEntry current = this.current;
        // Past the end once current is null or has no successor.
        return current != null && current.next != null;
    }

    @Override
    public final Object next() {
        if (this.atHead) {
            this.atHead = false;
            this.current = this.map.head;
        } else {
            LinkedMapEntry current = this.current;
            LinkedMapEntry next = null;
            if (current != null) {
                next = current.next;
            }
            this.current = next;
        }
        // Yields null when nothing is left.
        return this.current;
    }
}
