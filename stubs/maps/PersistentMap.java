/* Stand-in for the persistent hash map behind the ordered set: its size and key lookup. */
package maps;

import java.util.Map;

public final class PersistentMap {
    public static final PersistentMap EMPTY = new PersistentMap(java.util.Collections.emptyMap());

    public final int size;
    private final Map<Object, Object> entries;

    public PersistentMap(Map<Object, Object> entries) {
        this.entries = entries;
        this.size = entries.size();
    }

    public boolean containsKey(Object key) {
        return entries.containsKey(key);
    }

    public Object get(Object key) {
        return entries.get(key);
    }
}
