/* Stand-in for Guava's ImmutableList holder: t is ImmutableList.of(). */
package Z1;

import com.google.common.collect.ImmutableList;

public final class q0_2 {
    public static final ImmutableList<Object> t = ImmutableList.of();

    private q0_2() {}
}
