/* Stand-in for kotlin.LazyKt.lazy. */
package widgets;

public final class Widgets {
    private Widgets() {}

    public static core.LazyValue lazyValue(Object initializer) {
        kotlin.Lazy<Object> lazy = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0<Object>) initializer);
        return lazy::getValue;
    }
}
