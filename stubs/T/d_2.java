/* Stand-in for androidx.compose.ui.graphics.ImageBitmap: a wrapper of the real one. */
package T;

import android.graphics.Bitmap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

public final class d_2 {
    public final ImageBitmap real;

    public d_2(ImageBitmap real) {
        this.real = real;
    }

    /** bitmap.asImageBitmap() */
    public d_2(Bitmap bitmap) {
        this(AndroidImageBitmap_androidKt.asImageBitmap(bitmap));
    }
}
