/* Stand-in for kotlin.collections.CollectionsKt: toSet, toMutableSet and toList. */
package collections;

import java.util.List;
import java.util.Set;

public final class CollectionOps {
    private CollectionOps() {}

    public static <T> Set<T> toSet(List<T> items) {
        return kotlin.collections.CollectionsKt.toSet(items);
    }

    public static <T> Set<T> toMutableSet(List<T> items) {
        return kotlin.collections.CollectionsKt.toMutableSet(items);
    }

    public static <T> List<T> toList(Set<T> items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }
}
