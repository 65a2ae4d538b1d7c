/*
 * Callback that draws one result: when invoked with a composer it calls ScreenKt.resultCard with
 * the stored view model, ResultItem and enabled flag. The changed mask is passed on with its
 * lowest bit set, and the integer argument is ignored.
 */
package app.media;

public final class ActionPanelWrapper extends v2.i_2 implements u2.e {
    public final MainViewModel $vm;
    public final ResultItem $result;
    public final boolean $enabled;
    public final int $$changed;

    public ActionPanelWrapper(MainViewModel vm, ResultItem resultItem, boolean z, int i) {
        super(2);
        this.$vm = vm;
        this.$result = resultItem;
        this.$enabled = z;
        this.$$changed = i;
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        B.u_2 composer = (B.u_2) obj;
        ((Number) obj2).intValue();
        int i = B.w.O(this.$$changed | 1);
        ResultItem resultItem = this.$result;
        boolean z = this.$enabled;
        ScreenKt.resultCard(this.$vm, resultItem, z, composer, i);
        return h2.j_2.a;
    }
}
