/* Stand-in for LayoutKt.modifierMaterializerOf. */
package f0;

public final class M_2 {
    private M_2() {}

    public static J.a_2 g(N.l_2 modifier) {
        return new J.a_2(androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(N.l_2.unwrap(modifier)));
    }
}
