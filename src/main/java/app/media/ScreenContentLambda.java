/*
 * All three branches read the same MainViewModel and the expanded and showHeader flags. Each first
 * runs the same skip test on the int argument. The outer branch reads getArabic once to pick Rtl
 * or Ltr, and it builds its content with J.f_2.b under a fixed key.
 */
package app.media;

import screens.Errors;

/**
 * Case 2 wraps case 1 in a layout direction, while case 0 renders the dial instead.
 */
public final class ScreenContentLambda extends v2.i_2 implements u2.e {
    public final int caseIndex;
    public final MainViewModel state;
    public final boolean expanded;
    public final boolean showHeader;

    public ScreenContentLambda(MainViewModel mainViewModel, boolean z, boolean z2, int i) {
        super(2);
        this.caseIndex = i;
        this.state = mainViewModel;
        this.expanded = z;
        this.showHeader = z2;
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        z0.j_2 direction;
        B.u_2 composer = (B.u_2) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.caseIndex) {
            case 0:
                // Only 2 or 6 masked with 11 give 2; only then can composer.z() lead to
                // composer.N() and skip the body. Other values always render.
                if ((intValue & 11) == 2 && composer.z()) {
                    composer.N();
                } else {
                    N.l_2 b = androidx.compose.foundation.layout.c_2.b(N.i_2.b, 1.0f);
                    Errors.render(this.state, this.expanded, this.showHeader, b, composer, 3080);
                }
                return h2.j_2.a;
            case 1:
                if ((intValue & 11) == 2 && composer.z()) {
                    composer.N();
                } else {
                    MainViewModel mainViewModel = this.state;
                    // composer.O receives getArabic() and a fixed key before mainScreen runs, and
                    // composer.s(false) follows it. The two calls bracket mainScreen, so keep them
                    // together if this body changes.
                    composer.O(mainViewModel.getArabic(), 952517044, null, 0);
                    ScreenKt.mainScreen(mainViewModel, this.expanded, this.showHeader, composer, 8);
                    composer.s(false);
                }
                return h2.j_2.a;
            // Any caseIndex other than 0 or 1 lands here.
            default:
                if ((intValue & 11) == 2 && composer.z()) {
                    composer.N();
                } else {
                    B.w0_2 compositionLocal = androidx.compose.ui.platform.d0_2.k;
                    if (this.state.getArabic()) {
                        direction = z0.j_2.Rtl;
                    } else {
                        direction = z0.j_2.Ltr;
                    }
                    // The content is a fresh instance with caseIndex 1 and the same state and
                    // flags, so it renders mainScreen.
                    B.w.a(compositionLocal.a(direction), J.f_2.b(composer, -1863895987, new ScreenContentLambda(this.state, this.expanded, this.showHeader, 1)), composer, 48);
                }
                return h2.j_2.a;
        }
    }
}
