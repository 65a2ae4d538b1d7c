/* Stand-in for androidx.compose.ui.Alignment.Companion. */
package N;

import androidx.compose.ui.Alignment;

/**
 * Fields hold wrappers, while Alignment.Companion itself gives Alignment values directly.
 */
public final class a_2 {
    /** TopStart */
    public static final d_2 b = new d_2(Alignment.Companion.getTopStart());
    /** Center */
    public static final d_2 r = new d_2(Alignment.Companion.getCenter());
    /** Top */
    public static final c_2 s = new c_2(Alignment.Companion.getTop());
    /** CenterVertically */
    public static final c_2 t = new c_2(Alignment.Companion.getCenterVertically());
    /** Start */
    public static final b_2 u = new b_2(Alignment.Companion.getStart());
    /** CenterHorizontally */
    public static final b_2 v = new b_2(Alignment.Companion.getCenterHorizontally());

    private a_2() {}
}
