/* Stand-in for merged Kotlin statics: P is lazy, Q is listOf(element). */
package U3;

import java.util.List;

public final class m_2 {
    private m_2() {}

    public static h2.g_2 P(Object initializer) {
        kotlin.Lazy<Object> lazy = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0<Object>) initializer);
        return lazy::getValue;
    }

    public static <T> List<T> Q(T element) {
        return java.util.Collections.singletonList(element);
    }
}
