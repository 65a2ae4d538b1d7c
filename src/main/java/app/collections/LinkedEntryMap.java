/*
 * Holds entries in a doubly linked list from head to tail, finds them by a linear key scan and
 * keeps a size counter that removeKey lowers. Every iterator it hands out is recorded in a weak
 * map, so iterators the caller drops fall out of it, while live ones hear of each removal before
 * the links change. Equality walks both lists in order, and the string form lists key=value pairs
 * inside brackets.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedEntryMap implements Iterable {
    public LinkedMapEntry head;
    // Live iterators, told about removals so they can step past removed entries
    public final WeakHashMap<EntryRemovalListener, Boolean> iterators = new WeakHashMap<>();
    public int size = 0;
    public LinkedMapEntry tail;

    /**
     * Scans from head with each entry key's equals and returns the first match, or null; the cost
     * grows with size.
     */
    public LinkedMapEntry findEntry(Object key) {
        for (LinkedMapEntry entry = this.head; entry != null; entry = entry.next) {
            if (entry.getKey().equals(key)) {
                return entry;
            }
        }
        return null;
    }

    public Object removeKey(Object key) {
        LinkedMapEntry entry = findEntry(key);
        if (entry == null) {
            return null;
        }
        this.size--;
        // Listeners run before unlinking so they can still follow the removed entry's prev and
        // next links.
        if (!this.iterators.isEmpty()) {
            Iterator<EntryRemovalListener> it = this.iterators.keySet().iterator();
            while (it.hasNext()) {
                it.next().onEntryRemoved(entry);
            }
        }
        // A missing prev or next means the entry was the head or tail, so that end moves instead;
        // removing the only entry leaves head and tail null.
        LinkedMapEntry prev = entry.prev;
        if (prev != null) {
            prev.next = entry.next;
        } else {
            this.head = entry.next;
        }
        LinkedMapEntry next = entry.next;
        if (next != null) {
            next.prev = prev;
        } else {
            this.tail = prev;
        }
        // Clearing the links keeps the detached entry from pointing back into the list.
        entry.next = null;
        entry.prev = null;
        return entry.getValue();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LinkedEntryMap)) {
            return false;
        }
        LinkedEntryMap other = (LinkedEntryMap) o;
        // Different sizes cannot match; otherwise entries are compared pairwise in list order, so
        // the same pairs in another order count as unequal.
        if (this.size != other.size) {
            return false;
        }
        Iterator itIterator = iterator();
        Iterator itIterator2 = other.iterator();
        while (true) {
            if (itIterator.hasNext() && itIterator2.hasNext()) {
                Map.Entry next = (Map.Entry) itIterator.next();
                Object next2 = itIterator2.next();
                if ((next == null && next2 != null) || (next != null && !next.equals(next2))) {
                    break;
                }
            } else {
                return !itIterator.hasNext() && !itIterator2.hasNext();
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Sums entry hashes, so the result does not depend on order and maps equal under equals
        // get equal sums.
        Iterator itIterator = iterator();
        int iHashCode = 0;
        while (itIterator.hasNext()) {
            iHashCode += ((Map.Entry) itIterator.next()).hashCode();
        }
        return iHashCode;
    }

    @Override
    public final Iterator iterator() {
        LinkedEntryIterator linkedEntryIterator = new LinkedEntryIterator(this.head, this.tail, 0);
        // Each call registers a new iterator, including those made inside equals, hashCode and
        // toString; Boolean.FALSE only fills the value slot.
        this.iterators.put(linkedEntryIterator, Boolean.FALSE);
        return linkedEntryIterator;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        Iterator itIterator = iterator();
        while (itIterator.hasNext()) {
            sb.append(((Map.Entry) itIterator.next()).toString());
            if (itIterator.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
