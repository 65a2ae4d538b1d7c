/* Stand-in for ColumnKt.columnMeasurePolicy; R8 dropped $changed (0). */
package p;

public final class t_2 {
    private t_2() {}

    public static f0.A_2 a(f_2 arrangement, N.b_2 horizontal, B.u_2 c) {
        f0.A_2 policy = new f0.A_2(androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(
                arrangement.vertical(), horizontal.real, c.real, 0));
        c.refresh();
        return policy;
    }
}
