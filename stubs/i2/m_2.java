/* Stand-in for collectionSizeOrDefault(iterable, 10). */
package i2;

import java.util.Collection;

public final class m_2 {
    private m_2() {}

    public static int k0(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}
