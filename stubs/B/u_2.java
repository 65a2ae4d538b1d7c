/*
 * Stand-in for androidx.compose.runtime.Composer: a wrapper round the real composer. P (the
 * compound key hash) and O (inserting) are refreshed from the real composer after every call.
 */
package B;

import androidx.compose.runtime.Composer;

public final class u_2 {
    private static final java.util.Map<Composer, u_2> WRAPPERS = new java.util.WeakHashMap<>();

    public final Composer real;
    public int P;
    public boolean O;
    public Object a;

    private u_2(Composer real) {
        this.real = real;
        refresh();
    }

    /** One wrapper per real composer, so that remembered state is not split. */
    public static u_2 wrap(Object composer) {
        if (composer == null || composer instanceof u_2) return (u_2) composer;
        synchronized (WRAPPERS) {
            return WRAPPERS.computeIfAbsent((Composer) composer, u_2::new);
        }
    }

    private void refresh() {
        P = real.getCompoundKeyHash();
        O = real.getInserting();
    }
}
