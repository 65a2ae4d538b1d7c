/* Stand-in for kotlin.collections.CollectionsKt.throwIndexOverflow. */
package lists;

public final class ArrayLists {
    private ArrayLists() {}

    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
