/* Stand-in for R8-outlined tails of the inlined Layout expansion (no library counterpart). */
package l3;

public final class a_2 {
    private a_2() {}

    /** The Int Updater.set: updateRememberedValue(v); apply(v2, set). */
    public static void j(int value, B.u_2 c, int applied, h0.h_2 setter) {
        c.real.updateRememberedValue(value);
        c.real.apply(applied, setter.real);
        c.refresh();
    }

    /** content(updater, c, changed); startReplaceableGroup(key). */
    public static void k(int changed, J.a_2 content, B.M0 updater, B.u_2 c, int key) {
        content.l(updater, c, changed);
        c.S(key);
    }

    /** Four group ends in a row. */
    public static void m(B.u_2 c, boolean first, boolean second, boolean third, boolean fourth) {
        c.s(first);
        c.s(second);
        c.s(third);
        c.s(fourth);
    }
}
