/*
 * Callback that, when invoked with a composer, calls ScreenKt.mainScreen with the stored view
 * model, header flag, footer flag and changed mask. The mask gets its lowest bit set first, and
 * the integer argument is ignored.
 */
package app.media;

public final class ActionPanelContent extends v2.i_2 implements u2.e {
    public final MainViewModel $vm;
    public final boolean $showHeader;
    public final boolean $showFooter;
    public final int $$changed;

    public ActionPanelContent(MainViewModel vm, boolean z, boolean z2, int i) {
        super(2);
        this.$vm = vm;
        this.$showHeader = z;
        this.$showFooter = z2;
        this.$$changed = i;
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        B.u_2 composer = (B.u_2) obj;
        ((Number) obj2).intValue();
        int i = B.w.O(this.$$changed | 1);
        boolean z = this.$showHeader;
        boolean z2 = this.$showFooter;
        ScreenKt.mainScreen(this.$vm, z, z2, composer, i);
        return h2.j_2.a;
    }
}
