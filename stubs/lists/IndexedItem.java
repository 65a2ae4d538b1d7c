/* Stand-in for kotlin.collections.IndexedValue. */
package lists;

public final class IndexedItem {
    public final int index;
    public final Object value;

    public IndexedItem(int index, Object value) {
        this.index = index;
        this.value = value;
    }
}
