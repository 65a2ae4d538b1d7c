/* Stand-in for kotlin.LazyKt.lazy; show is the dead ProgressFunction's composable call (compile-only, nothing runs it). */
package widgets;

public final class Widgets {
    private Widgets() {}

    public static core.LazyValue lazyValue(Object initializer) {
        kotlin.Lazy<Object> lazy = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0<Object>) initializer);
        return lazy::getValue;
    }

    public static void show(screens.Screen screen, layout.Decoration decoration, androidx.compose.runtime.Composer composer, int changed) {
        throw new UnsupportedOperationException("dead path");
    }
}
