/* Stand-in for the Arrangement getters. */
package p;

import androidx.compose.foundation.layout.Arrangement;

public final class i_2 {
    /** Start */
    public static final e a = () -> Arrangement.INSTANCE.getStart();
    /** Top */
    public static final f_2 b = () -> Arrangement.INSTANCE.getTop();
    /** Center */
    public static final b_2 c = new b_2(Arrangement.INSTANCE.getCenter());

    private i_2() {}
}
