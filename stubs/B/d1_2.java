/*
 * Stand-in for androidx.compose.runtime.ProvidableCompositionLocal (LocalColorScheme). B.u_2.m
 * consumes real and hands the value through wrap, the z.s_2 wrapper of the ColorScheme.
 */
package B;

import androidx.compose.runtime.CompositionLocal;
import kotlin.jvm.functions.Function1;

public final class d1_2 {
    public final CompositionLocal<Object> real;
    public final Function1<Object, Object> wrap;

    public d1_2(Object real, Function1<Object, Object> wrap) {
        this.real = (CompositionLocal<Object>) real;
        this.wrap = wrap;
    }

    /** Without a wrap function the value goes through z.s_2 (see wrapValue). */
    public d1_2(Object real) {
        this(real, null);
    }

    Object wrapValue(Object value) {
        return wrap != null ? wrap.invoke(value) : wrapColorScheme(value);
    }

    // z.s_2 belongs to the material adapters; until both are merged it is reached by name: a static
    // wrap(Object), else a one-argument constructor that takes the value.
    private static Object wrapColorScheme(Object value) {
        try {
            Class<?> type = Class.forName("z.s_2");
            try {
                return type.getMethod("wrap", Object.class).invoke(null, value);
            } catch (NoSuchMethodException e) {
                for (java.lang.reflect.Constructor<?> ctor : type.getConstructors()) {
                    if (ctor.getParameterCount() == 1 && ctor.getParameterTypes()[0].isInstance(value)) {
                        return ctor.newInstance(value);
                    }
                }
                throw e;
            }
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no z.s_2 wrapper for ColorScheme", e);
        }
    }
}
