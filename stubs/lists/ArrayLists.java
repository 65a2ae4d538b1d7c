/* Stand-in for kotlin.collections.CollectionsKt: listOf(vararg) and throwIndexOverflow. */
package lists;

import java.util.List;

public final class ArrayLists {
    private ArrayLists() {}

    public static List<Object> listOf(Object[] items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }

    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
