/*
 * Stores the arguments for one of two composable calls and replays them when m is invoked. The
 * first constructor fixes caseIndex 0 and leads to Errors.show. The second fixes 1 and leads to
 * k2.a_2.a. The casts in m on target, action and content match only the constructor that set
 * caseIndex.
 */
package app.media;

import java.io.File;

import kotlin.Function;

import screens.Errors;

public final class ComposeLambda extends v2.i_2 implements u2.e {
    public final int caseIndex;
    public final Object target;
    public final Object action;
    public final boolean fullScreen;
    public final Function<Object> content;
    public final int modifierFlags;

    public ComposeLambda(File file, boolean z, ScreenActions screenActions, DialOptionHandler dialOptionHandler, int i) {
        super(2);
        this.caseIndex = 0;
        this.target = file;
        this.fullScreen = z;
        this.action = screenActions;
        this.content = dialOptionHandler;
        this.modifierFlags = i;
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                ((Number) obj2).intValue();
                // The stored flags are passed on with bit 0 forced on, so 4 becomes 5 and 5 stays
                // 5.
                Errors.show((File) this.target, this.fullScreen, (ScreenActions) ((u2.a_2) this.action), (DialOptionHandler) ((u2.c_2) this.content), (B.u_2) obj, B.w.O(this.modifierFlags | 1));
                return h2.j_2.a;
            default:
                ((Number) obj2).intValue();
                N.l_2 modifier = (N.l_2) this.target;
                N.d_2 alignment = (N.d_2) this.action;
                k2.a_2.a(modifier, alignment, this.fullScreen, (J.a_2) ((u2.f_2) this.content), (B.u_2) obj, B.w.O(this.modifierFlags | 1));
                return h2.j_2.a;
        }
    }

    public ComposeLambda(N.l_2 modifier, N.d_2 alignment, boolean z, J.a_2 composableLambda, int i) {
        super(2);
        this.caseIndex = 1;
        this.target = modifier;
        this.action = alignment;
        this.fullScreen = z;
        this.content = composableLambda;
        this.modifierFlags = i;
    }
}
