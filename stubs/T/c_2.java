/* Stand-in for androidx.compose.ui.graphics.AndroidCanvas_androidKt.getNativeCanvas. */
package T;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.Canvas;

public final class c_2 {
    private c_2() {}

    /** The platform canvas behind a Compose canvas (the DrawContext wrapper's H()). */
    public static android.graphics.Canvas a(Object canvas) {
        if (canvas instanceof D2.e.CanvasRef) canvas = ((D2.e.CanvasRef) canvas).real;
        return AndroidCanvas_androidKt.getNativeCanvas((Canvas) canvas);
    }
}
