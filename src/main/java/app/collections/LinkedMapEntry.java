/*
 * An immutable key and value pair that also carries prev and next links, which LinkedEntryMap
 * rewrites to place it in its list. setValue always throws, and equals and hashCode call methods
 * on key and value, so both must be non-null for them.
 */
package app.collections;

import java.util.Map;

public final class LinkedMapEntry implements Map.Entry {
    public LinkedMapEntry prev;
    public LinkedMapEntry next;
    public final Object key;
    public final Object value;

    public LinkedMapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object o) throws UnsupportedOperationException {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LinkedMapEntry)) {
            return false;
        }
        LinkedMapEntry other = (LinkedMapEntry) o;
        // Only another LinkedMapEntry can be equal, and only with an equal key and an equal value.
        return this.key.equals(other.key) && this.value.equals(other.value);
    }

    @Override
    public final int hashCode() {
        // XOR of the two hashes, the Map.Entry form; for example hashes 6 and 3 give 5.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
