/* Stand-in for androidx.compose.ui.geometry.SizeKt (Size(w, h)) and androidx.compose.ui.draw.ClipKt (clip). */
package x2;

import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.Shape;

public final class a_2 {
    private a_2() {}

    public static long b(float width, float height) {
        return SizeKt.Size(width, height);
    }

    /** modifier.clip(shape); the shape stubs are real Shapes. */
    public static N.l_2 k(N.l_2 modifier, Object shape) {
        return new N.l_2(ClipKt.clip(N.l_2.unwrap(modifier), (Shape) shape));
    }
}
