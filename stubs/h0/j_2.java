/* Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion. */
package h0;

public final class j_2 {
    public static final Object m = androidx.compose.ui.node.ComposeUiNode.Companion;

    private j_2() {}
}
