/* Stand-in for kotlin.collections.EmptySet. */
package i2;

import java.util.Collections;
import java.util.Set;

public final class u_2 {
    public static final Set<Object> b = Collections.emptySet();

    private u_2() {}
}
