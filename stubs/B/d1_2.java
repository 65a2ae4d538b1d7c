/*
 * Stand-in for androidx.compose.runtime.ProvidableCompositionLocal (LocalColorScheme). B.u_2.m
 * consumes real and hands the value through wrap (the z.s_2 wrapper).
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

    public d1_2(Object real) {
        this(real, null);
    }

    Object wrapValue(Object value) {
        return wrap == null ? value : wrap.invoke(value);
    }
}
