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

    private static Object wrapColorScheme(Object value) {
        return z.s_2.Companion.wrap(value);
    }
}
