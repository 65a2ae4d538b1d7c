/* Stand-in for a node setter Function2<ComposeUiNode, V, Unit>: a wrapper round the real one. */
package h0;

import kotlin.jvm.functions.Function2;

public final class h_2 {
    public final Function2<Object, Object, kotlin.Unit> real;

    public h_2(Function2<?, ?, kotlin.Unit> real) {
        this.real = (Function2<Object, Object, kotlin.Unit>) real;
    }
}
