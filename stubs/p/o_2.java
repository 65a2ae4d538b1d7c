/* Stand-in for BoxKt: Box(modifier) and rememberBoxMeasurePolicy. */
package p;

import androidx.compose.foundation.layout.BoxKt;

public final class o_2 {
    private o_2() {}

    /** Box(modifier, c, changed) */
    public static void a(N.l_2 modifier, B.u_2 c, int changed) {
        BoxKt.Box(N.l_2.unwrap(modifier), c.real, changed);
        c.refresh();
    }

    /** rememberBoxMeasurePolicy(alignment, propagateMinConstraints, c, 0) */
    public static f0.A_2 c(N.d_2 alignment, boolean propagateMinConstraints, B.u_2 c) {
        f0.A_2 policy = new f0.A_2(BoxKt.rememberBoxMeasurePolicy(alignment.real, propagateMinConstraints, c.real, 0));
        c.refresh();
        return policy;
    }
}
