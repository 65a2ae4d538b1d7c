/*
 * Walks a run of linked entries from a first entry to a last one, in either link direction, and
 * stays valid while entries are removed. LinkedEntryMap.removeKey calls onEntryRemoved before it
 * unlinks an entry, so previousNode and nextNode can still read the removed entry's links to pull
 * end back or push next forward. The walk stops once next() has returned end, which leaves next
 * null.
 */
package app.collections;

import java.util.Iterator;

public final class LinkedEntryIterator extends EntryRemovalListener implements Iterator {
    // 0 walks from head to tail, anything else from tail to head
    public final int direction;
    /**
     * Last entry to return; null once the walk has finished or every entry up to it was removed.
     */
    public LinkedMapEntry end;
    public LinkedMapEntry next;

    public LinkedEntryIterator(LinkedMapEntry first, LinkedMapEntry last, int direction) {
        this.direction = direction;
        this.end = last;
        this.next = first;
    }

    @Override
    public final void onEntryRemoved(LinkedMapEntry entry) {
        // When the only entry left to return is removed, the walk ends at once.
        if (this.end == entry && entry == this.next) {
            this.next = null;
            this.end = null;
        }
        LinkedMapEntry linkedMapEntry = this.end;
        if (linkedMapEntry == entry) {
            this.end = previousNode(linkedMapEntry);
        }
        // Example with A, B, C, next at B and end at C: removing C pulls end back to B, while
        // removing B moves next on to C.
        LinkedMapEntry linkedMapEntryNextNode = this.next;
        if (linkedMapEntryNextNode == entry) {
            LinkedMapEntry linkedMapEntry2 = this.end;
            if (linkedMapEntryNextNode != linkedMapEntry2 && linkedMapEntry2 != null) {
                entry = nextNode(linkedMapEntryNextNode);
            } else {
                entry = null;
            }
            this.next = entry;
        }
    }

    public final LinkedMapEntry previousNode(LinkedMapEntry entry) {
        switch (this.direction) {
            case 0:
                return entry.prev;
            default:
                return entry.next;
        }
    }

    public final LinkedMapEntry nextNode(LinkedMapEntry entry) {
        switch (this.direction) {
            case 0:
                return entry.next;
            default:
                return entry.prev;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.next != null;
    }

    @Override
    public final Object next() {
        LinkedMapEntry linkedMapEntry;
        LinkedMapEntry linkedMapEntry2 = this.next;
        LinkedMapEntry linkedMapEntry3 = this.end;
        if (linkedMapEntry2 != linkedMapEntry3 && linkedMapEntry3 != null) {
            linkedMapEntry = nextNode(linkedMapEntry2);
        } else {
            linkedMapEntry = null;
        }
        this.next = linkedMapEntry;
        return linkedMapEntry2;
    }
}
