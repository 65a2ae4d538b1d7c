/* Stand-in for kotlin.collections.CollectionsKt: listOf(vararg) and throwIndexOverflow. */
package i2;

import java.util.List;

public final class l_2 {
    private l_2() {}

    @SafeVarargs
    public static <T> List<T> g0(T... items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }

    public static void j0() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
