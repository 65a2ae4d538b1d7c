/* Stand-in for kotlin.collections.CollectionsKt.addAll(MutableCollection, Iterable). */
package collections;

import java.util.ArrayList;
import java.util.List;

public final class MutableCollections {
    private MutableCollections() {}

    public static boolean addAll(List list, ArrayList items) {
        return list.addAll(items);
    }
}
