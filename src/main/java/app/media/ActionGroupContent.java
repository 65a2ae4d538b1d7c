/*
 * Holds a view model, an enabled flag and a changed mask. When invoked with a composer, it calls
 * one of five ScreenKt composables with them, chosen by the class id fixed at construction. Every
 * branch passes the same three values; only the target composable differs.
 */
package app.media;

/**
 * The class id picks the composable that ScreenKt registered it for: 0 languageToggle, 1
 * dialCenter, 2 statusCard, 3 infoDialog. Any other id falls through to levelProgress.
 */
public final class ActionGroupContent extends v2.i_2 implements u2.e {
    /**
     * Set once from the constructor's last argument. Values outside 0 to 3 reach the default
     * branch rather than failing.
     */
    public final int $r$classId;
    public final MainViewModel $vm;
    public final boolean $enabled;
    /**
     * Mask supplied by the caller. Each branch passes it on with its lowest bit set, through
     * B.w.O.
     */
    public final int $$changed;

    public ActionGroupContent(MainViewModel vm, boolean z, int i, int i2) {
        super(2);
        this.$r$classId = i2;
        this.$vm = vm;
        this.$enabled = z;
        this.$$changed = i;
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        B.u_2 composer = (B.u_2) obj;
        ((Number) obj2).intValue();
        // The integer second argument is unboxed but never used; only the class id decides which
        // composable runs.
        switch (this.$r$classId) {
            case 0:
                int i = B.w.O(this.$$changed | 1);
                boolean z = this.$enabled;
                ScreenKt.languageToggle(this.$vm, z, composer, i);
                return h2.j_2.a;
            case 1:
                int i2 = B.w.O(this.$$changed | 1);
                boolean z2 = this.$enabled;
                ScreenKt.dialCenter(this.$vm, z2, composer, i2);
                return h2.j_2.a;
            case 2:
                int i3 = B.w.O(this.$$changed | 1);
                boolean z3 = this.$enabled;
                ScreenKt.statusCard(this.$vm, z3, composer, i3);
                return h2.j_2.a;
            case 3:
                int i4 = B.w.O(this.$$changed | 1);
                boolean z4 = this.$enabled;
                ScreenKt.infoDialog(this.$vm, z4, composer, i4);
                return h2.j_2.a;
            default:
                int i5 = B.w.O(this.$$changed | 1);
                boolean z5 = this.$enabled;
                ScreenKt.levelProgress(this.$vm, z5, composer, i5);
                return h2.j_2.a;
        }
    }
}
