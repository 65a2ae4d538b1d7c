package stubs;

/** Composables written the way the decompiled screens call the runtime adapters. */
public final class ComposeAdapterSample {
    private ComposeAdapterSample() {}

    /** A Row (as the inlined 1.5 Row expansion) holding spacers 10 and 20 wide. */
    public static void row(N.l_2 modifier, int[] runs, B.u_2 composer, int changed) {
        composer.T(1234);
        runs[0]++;
        composer.S(693286680);
        f0.A_2 policy = p.N_2.a(p.i_2.a, N.a_2.s, composer);
        composer.S(-1323940314);
        int key = composer.P;
        B.u0_2 locals = composer.p();
        h0.j_2.m.getClass();
        h0.n_2 factory = h0.i_2.b;
        J.a_2 content = f0.M_2.g(modifier);
        if (!(composer.a instanceof B.e)) {
            B.w.C();
            throw null;
        }
        composer.U();
        if (composer.O) {
            composer.o(factory);
        } else {
            composer.g0();
        }
        B.w.N(composer, policy, h0.i_2.e);
        B.w.N(composer, locals, h0.i_2.d);
        if (composer.O || !java.util.Objects.equals(composer.I(), key)) {
            l3.a_2.j(key, composer, key, h0.i_2.f);
        }
        l3.a_2.k(0, content, new B.M0(composer), composer, 2058660585);
        i2.x_2.d(composer, androidx.compose.foundation.layout.c_2.i(N.i_2.b, 10));
        i2.x_2.d(composer, androidx.compose.foundation.layout.c_2.h(N.i_2.b, 20));
        l3.a_2.m(composer, false, true, false, false);
        B.z0_2 scope = composer.u();
        if (scope != null) {
            scope.d = (c, ch) -> {
                row(modifier, runs, (B.u_2) c, B.w.O(changed | 1));
                return h2.j_2.a;
            };
        }
    }

    /** Provides Rtl through B.w.a and J.f_2.b, and reports the direction and density seen inside. */
    public static void provider(Object[] seen, B.u_2 composer, int changed) {
        composer.T(5678);
        B.w.a(androidx.compose.ui.platform.d0_2.k.a(z0.j_2.Rtl), J.f_2.b(composer, 42, (u2.e) (c, ch) -> {
            B.u_2 inner = (B.u_2) c;
            seen[0] = inner.m(androidx.compose.ui.platform.d0_2.k);
            seen[1] = inner.m(androidx.compose.ui.platform.d0_2.e);
            return h2.j_2.a;
        }), composer, 48);
        B.z0_2 scope = composer.u();
        if (scope != null) {
            scope.d = (c, ch) -> {
                provider(seen, (B.u_2) c, B.w.O(changed | 1));
                return h2.j_2.a;
            };
        }
    }

    /**
     * A scrolling Column (as SettingsScreen remembers its ScrollState) whose child is a Row
     * content block run through lambdas.ComposableBlock, which must see a p.O_2 receiver.
     */
    public static void column(Object[] seen, B.u_2 composer, int changed) {
        composer.T(91011);
        composer.S(-699453458);
        boolean scrollChanged = composer.e(0);
        Object scrollValue = composer.I();
        if (scrollChanged || scrollValue == B.n_2.a) {
            scrollValue = new m.n0_2(0);
            composer.d0(scrollValue);
        }
        composer.s(false);
        m.u0_2 scrollState = (m.u0_2) a.a_2.Y(new Object[0], m.u0_2.x, (u2.a_2) scrollValue, composer, 4);
        seen[0] = scrollState;
        N.l_2 modifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.c(N.i_2.b, 1.0F), 0xFF00FF00L << 32,
                androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 16, 0.0F, 2)
                .d(new N.g_2(new m.s0_2(false, scrollState, true, null)));
        composer.S(-483455358);
        f0.A_2 policy = p.t_2.a(p.i_2.c, N.a_2.v, composer);
        composer.S(-1323940314);
        int key = composer.P;
        B.u0_2 locals = composer.p();
        J.a_2 content = f0.M_2.g(modifier);
        composer.U();
        if (composer.O) {
            composer.o(h0.i_2.b);
        } else {
            composer.g0();
        }
        B.w.N(composer, policy, h0.i_2.e);
        B.w.N(composer, locals, h0.i_2.d);
        if (composer.O || !java.util.Objects.equals(composer.I(), key)) {
            l3.a_2.j(key, composer, key, h0.i_2.f);
        }
        l3.a_2.k(0, content, new B.M0(composer), composer, 2058660585);
        lambdas.ComposableBlock block = new lambdas.ComposableBlock(777, new RowBlock(seen), false);
        androidx.compose.foundation.layout.RowKt.Row(N.l_2.unwrap(N.i_2.b), null, null, block, composer.real, 3072, 7);
        composer.refresh();
        l3.a_2.m(composer, false, true, false, false);
        B.z0_2 scope = composer.u();
        if (scope != null) {
            scope.d = (c, ch) -> {
                column(seen, (B.u_2) c, B.w.O(changed | 1));
                return h2.j_2.a;
            };
        }
    }

    /** Row content in the shape of ToolButtons. */
    static final class RowBlock implements u2.f_2 {
        final Object[] seen;

        RowBlock(Object[] seen) {
            this.seen = seen;
        }

        @Override
        public Object l(Object receiver, Object composer, Object changed) {
            seen[1] = receiver;
            i2.x_2.d((B.u_2) composer, androidx.compose.foundation.layout.c_2.d(p.O_2.a(), 12));
            return h2.j_2.a;
        }
    }
}
