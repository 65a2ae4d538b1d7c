/* Stand-in for kotlin.collections.MapsKt.mapCapacity. */
package collections;

public final class MapUtils {
    private MapUtils() {}

    public static int mapCapacity(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f);
    }
}
