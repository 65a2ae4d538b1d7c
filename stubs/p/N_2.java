/* Stand-in for RowKt.rowMeasurePolicy; R8 dropped $changed (0). */
package p;

public final class N_2 {
    private N_2() {}

    public static f0.A_2 a(e arrangement, N.c_2 vertical, B.u_2 c) {
        f0.A_2 policy = new f0.A_2(androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(
                arrangement.horizontal(), vertical.real, c.real, 0));
        c.refresh();
        return policy;
    }
}
