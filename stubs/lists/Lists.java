/* Stand-in for kotlin.collections.CollectionsKt.listOf(element). */
package lists;

import java.util.List;

public final class Lists {
    private Lists() {}

    public static <T> List<T> listOf(T element) {
        return java.util.Collections.singletonList(element);
    }
}
