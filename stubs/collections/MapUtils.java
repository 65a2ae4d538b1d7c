/* Stand-in for kotlin.collections.MapsKt: mapCapacity and putAll of pairs. */
package collections;

import java.util.HashMap;

public final class MapUtils {
    private MapUtils() {}

    public static int mapCapacity(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f);
    }

    public static void putAll(HashMap map, model.FileResult[] pairs) {
        for (model.FileResult pair : pairs) map.put(pair.first, pair.second);
    }
}
