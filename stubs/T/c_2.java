/* Stand-in for androidx.compose.ui.graphics.AndroidCanvas_androidKt.getNativeCanvas. */
package T;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.Canvas;

public final class c_2 {
    private c_2() {}

    /**
     * The platform canvas behind a Compose canvas. The argument comes from the DrawContext wrapper's
     * H(); a wrapper of its own is read through its public field "real".
     */
    public static android.graphics.Canvas a(Object canvas) {
        if (canvas instanceof android.graphics.Canvas) return (android.graphics.Canvas) canvas;
        if (!(canvas instanceof Canvas)) {
            try {
                canvas = canvas.getClass().getField("real").get(canvas);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("not a canvas: " + canvas, e);
            }
        }
        return AndroidCanvas_androidKt.getNativeCanvas((Canvas) canvas);
    }
}
