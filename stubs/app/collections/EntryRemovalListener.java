/* Stand-in for androidx.arch.core's SafeIterableMap.SupportRemove. */
package app.collections;

public abstract class EntryRemovalListener {
    public abstract void onEntryRemoved(LinkedMapEntry entry);
}
