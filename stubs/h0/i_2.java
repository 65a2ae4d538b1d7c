/* Stand-in for the ComposeUiNode.Companion getters. */
package h0;

import androidx.compose.ui.node.ComposeUiNode;

public final class i_2 {
    /** getConstructor */
    public static final n_2 b = new n_2(ComposeUiNode.Companion.getConstructor());
    /** getSetResolvedCompositionLocals */
    public static final h_2 d = new h_2(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    /** getSetMeasurePolicy */
    public static final h_2 e = new h_2(ComposeUiNode.Companion.getSetMeasurePolicy());
    /** getSetCompositeKeyHash */
    public static final h_2 f = new h_2(ComposeUiNode.Companion.getSetCompositeKeyHash());

    private i_2() {}
}
