/* Stand-in for the composed factory of Modifier.scroll(...): here Modifier.verticalScroll(state). */
package m;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class s0_2 implements Function3<Modifier, Composer, Integer, Modifier> {
    public final boolean reverseScrolling;
    public final u0_2 state;
    public final boolean isVertical;
    public final Object flingBehavior;

    public s0_2(boolean reverseScrolling, u0_2 state, boolean isVertical, Object flingBehavior) {
        this.reverseScrolling = reverseScrolling;
        this.state = state;
        this.isVertical = isVertical;
        this.flingBehavior = flingBehavior;
    }

    /**
     * Unlike the library's factory, scrolling is always enabled here, and the composer and changed
     * arguments go unused.
     */
    @Override
    public Modifier invoke(Modifier modifier, Composer composer, Integer changed) {
        FlingBehavior fling = (FlingBehavior) flingBehavior;
        if (isVertical) {
            return ScrollKt.verticalScroll(modifier, state.real, true, fling, reverseScrolling);
        }
        return ScrollKt.horizontalScroll(modifier, state.real, true, fling, reverseScrolling);
    }
}
