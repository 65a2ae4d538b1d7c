/* Stand-in for merged Kotlin statics: setOf, closeFinally, Spacer, Canvas and Element defaults. */
package i2;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import java.io.Closeable;
import java.util.Set;

public final class x_2 {
    private x_2() {}

    @SafeVarargs
    public static <T> Set<T> J(T... items) {
        return kotlin.collections.SetsKt.setOf(items);
    }

    public static void i(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** Spacer(modifier); the arguments are swapped and $changed dropped. */
    public static void d(B.u_2 c, N.l_2 modifier) {
        SpacerKt.Spacer(N.l_2.unwrap(modifier), c.real, 0);
        c.refresh();
    }

    /** Canvas(modifier, onDraw): onDraw receives the DrawScope wrapped as a V.d_2. */
    public static void b(N.l_2 modifier, u2.c_2 onDraw, B.u_2 c, int changed) {
        CanvasKt.Canvas(N.l_2.unwrap(modifier), (DrawScope scope) -> {
            onDraw.c(V.d_2.Companion.wrap(scope));
            return kotlin.Unit.INSTANCE;
        }, c.real, changed);
        c.refresh();
    }

    /** CoroutineContext.Element.get on the stub types; never reached (N.m_2 serves the real one). */
    public static l2.g_2 r(Object element, l2.h_2 key) {
        throw new UnsupportedOperationException("CoroutineContext.Element.get on stub types");
    }

    /** CoroutineContext.Element.plus on the stub types; never reached (N.m_2 serves the real one). */
    public static l2.i_2 B(Object element, l2.i_2 context) {
        throw new UnsupportedOperationException("CoroutineContext.Element.plus on stub types");
    }

    /** CoroutineContext.Element.minusKey on the stub types; never reached (N.m_2 serves the real one). */
    public static l2.i_2 z(Object element, l2.h_2 key) {
        throw new UnsupportedOperationException("CoroutineContext.Element.minusKey on stub types");
    }
}
