/* Stand-in for androidx.compose.ui.graphics.AndroidPath: the Compose path plus its platform path in a. */
package T;

import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;

public final class f_2 {
    public final Path real;
    public final android.graphics.Path a;

    public f_2(Path real) {
        this.real = real;
        this.a = AndroidPath_androidKt.asAndroidPath(real);
    }
}
