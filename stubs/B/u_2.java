/*
 * Stand-in for androidx.compose.runtime.Composer: a wrapper round the real composer. P (the
 * compound key hash) and O (inserting) are refreshed from the real composer after every call.
 */
package B;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

public final class u_2 {
    private static final java.util.Map<Composer, java.lang.ref.WeakReference<u_2>> WRAPPERS = new java.util.WeakHashMap<>();
    private static final e APPLIER = new e() {};

    public final Composer real;
    public int P;
    public boolean O;
    /** The applier marker; only tested with instanceof. */
    public e a = APPLIER;

    private u_2(Composer real) {
        this.real = real;
        refresh();
    }

    /** One wrapper per real composer, held weakly so that neither outlives its composition. */
    public static u_2 wrap(Object composer) {
        if (composer == null || composer instanceof u_2) return (u_2) composer;
        synchronized (WRAPPERS) {
            java.lang.ref.WeakReference<u_2> held = WRAPPERS.get(composer);
            u_2 wrapper = held != null ? held.get() : null;
            if (wrapper == null) {
                wrapper = new u_2((Composer) composer);
                WRAPPERS.put((Composer) composer, new java.lang.ref.WeakReference<>(wrapper));
            }
            return wrapper;
        }
    }

    /** The real composer behind a wrapper or a real one. */
    public static Composer unwrap(Object composer) {
        return composer instanceof u_2 ? ((u_2) composer).real : (Composer) composer;
    }

    /** Copies P and O from the real composer; adapters that call it directly may use this. */
    public void refresh() {
        P = real.getCompoundKeyHash();
        O = real.getInserting();
    }

    /** startRestartGroup */
    public void T(int key) {
        real.startRestartGroup(key);
        refresh();
    }

    /** endRestartGroup; the returned holder's d runs when the scope recomposes. */
    public z0_2 u() {
        ScopeUpdateScope scope = real.endRestartGroup();
        refresh();
        if (scope == null) return null;
        z0_2 holder = new z0_2();
        scope.updateScope((c, changed) -> {
            u2.e block = holder.d;
            if (block != null) block.m(wrap(c), changed);
            return kotlin.Unit.INSTANCE;
        });
        return holder;
    }

    /** startReplaceableGroup */
    public void S(int key) {
        real.startReplaceableGroup(key);
        refresh();
    }

    /** false: endReplaceableGroup (also ends a movable group); true: endNode. */
    public void s(boolean isNode) {
        if (isNode) {
            real.endNode();
        } else {
            real.endReplaceableGroup();
        }
        refresh();
    }

    /** startMovableGroup(key, dataKey) */
    public void O(Object dataKey, int key, Object data, int kind) {
        real.startMovableGroup(key, dataKey);
        refresh();
    }

    /** getCurrentCompositionLocalMap */
    public u0_2 p() {
        u0_2 map = new u0_2(real.getCurrentCompositionLocalMap());
        refresh();
        return map;
    }

    /** startReusableNode */
    public void U() {
        real.startReusableNode();
        refresh();
    }

    /** createNode */
    public void o(h0.n_2 factory) {
        real.createNode(factory.real);
        refresh();
    }

    /** useNode */
    public void g0() {
        real.useNode();
        refresh();
    }

    /** rememberedValue */
    public Object I() {
        Object value = real.rememberedValue();
        refresh();
        return value;
    }

    /** updateRememberedValue */
    public void d0(Object value) {
        real.updateRememberedValue(value);
        refresh();
    }

    /**
     * consume. LocalDensity gives a z0.b_2 and the colour-scheme local (B.d1_2) its wrapper; other
     * values are returned as they are.
     */
    public Object m(Object local) {
        Object value;
        if (local instanceof d1_2) {
            value = ((d1_2) local).wrapValue(real.consume(((d1_2) local).real));
        } else if (local instanceof w0_2) {
            value = real.consume(((w0_2) local).real);
        } else {
            value = real.consume((CompositionLocal<Object>) local);
            if (local == CompositionLocalsKt.getLocalDensity() && value instanceof Density) {
                value = new z0.b_2((Density) value);
            }
        }
        refresh();
        return value;
    }

    /** changed(Object) */
    public boolean g(Object value) {
        boolean result = real.changed(value);
        refresh();
        return result;
    }

    /** changed(Int) */
    public boolean e(int value) {
        boolean result = real.changed(value);
        refresh();
        return result;
    }

    /** getSkipping */
    public boolean z() {
        boolean result = real.getSkipping();
        refresh();
        return result;
    }

    /** skipToGroupEnd */
    public void N() {
        real.skipToGroupEnd();
        refresh();
    }
}
