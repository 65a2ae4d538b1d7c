/* Stand-in for the node factory Function0<ComposeUiNode>: a wrapper round the real one. */
package h0;

import kotlin.jvm.functions.Function0;

public final class n_2 {
    public final Function0<Object> real;

    public n_2(Function0<?> real) {
        this.real = (Function0<Object>) real;
    }
}
